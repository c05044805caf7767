package com.MelnoVel.app.room.base

import app.room.callback.RoomOpenCallback
import com.melnovel.common.entity.RoomHornEntity

class RoomOpenCheckCallback(
    private val activity: RoomActivity,
    private val hornEntity: RoomHornEntity
) : RoomOpenCallback {

    override fun queryRoomIsOpen(isOpen: Int) {
        // With no current room info, the switch to the horn's room always goes ahead.
        val roomInfo = RoomActivity.getRoomInfo(activity)
        // Nothing to do when the horn points at the room already shown
        if (roomInfo != null && roomInfo.roomId == hornEntity.roomId) {
            return
        }
        RoomActivity.onSeatTimeChanged(activity, hornEntity.roomId, hornEntity.userId)
    }
}
