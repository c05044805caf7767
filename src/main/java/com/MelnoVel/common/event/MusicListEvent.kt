/*
 * Empty class with no fields; only its type carries information.
 */
package com.melnovel.common.event

class MusicListEvent {
}
