/*
 * Holds one mutable Boolean flag, isShow, and nothing else.
 */
package com.melnovel.common.event

class RoomMsgHasNewEvent(var isShow: Boolean) {
}
