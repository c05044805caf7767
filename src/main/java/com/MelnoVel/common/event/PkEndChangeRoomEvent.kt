/*
 * Empty marker class with no fields, so its type alone carries the meaning.
 */
package com.melnovel.common.event

class PkEndChangeRoomEvent {
}
