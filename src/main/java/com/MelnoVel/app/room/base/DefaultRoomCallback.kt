/*
 * Toasts a success message when operation type 5 arrives; all other types are silently ignored.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import app.room.callback.RoomCallback

/**
 * 房间状态返回
 */
class DefaultRoomCallback : RoomCallback {

    override fun userRoomOperation(type: Int) {
        if (type == 5)
            ToastUtils.show("踢出用户成功")
    }

}
