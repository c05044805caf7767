/*
 * Holds a mutable user id, and fromRoomPK defaults to false when it is omitted.
 */
package com.melnovel.common.event

class ShowUserInfoEvent(var userId: Int,var fromRoomPK: Boolean = false) {
}
