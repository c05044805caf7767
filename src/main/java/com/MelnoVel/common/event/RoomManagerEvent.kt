/*
 * Holds one mutable integer, select_type, and adds no behavior.
 */
package com.melnovel.common.event

class RoomManagerEvent(var select_type: Int) {
}
