/*
 * Mutable holder; defaults to enabled with an empty reason until set.
 */
package com.melnovel.mine.entity

class CheckCreateRoomEntity {
    var enable: Boolean = true
    var reason: String = ""
}
