/*
 * Shows a success toast when the room reports operation type 5; other types do nothing.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import app.room.callback.RoomCallback

class CustomRoomCallback : RoomCallback {

    override fun userRoomOperation(type: Int) {
        //房间的踢人
        if (type == 5)
            ToastUtils.show("踢出用户成功")
    }

}
