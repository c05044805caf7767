package com.melnovel.common.event

/**
 * 显示头顶dialog
 */
class RoomDialogEvent(var showDialog: Boolean,var coverImage: String) {
}
