package com.MelnoVel.app.room.base

import app.room.callback.RoomCallback
import com.raltedor.toolkit.show.ToastUtils

// Only userRoomOperation is overridden; every other callback keeps the interface's default implementation.
class RoomEventCallback internal constructor() : RoomCallback {

    override fun userRoomOperation(u2: Int) {
        // Only code 5 gives feedback; every other operation code is ignored here.
        when (u2) {
            // operation 5: a user was kicked out of the room
            5 -> {
                ToastUtils.show("踢出用户成功")
            }
        }
    }
}
