/*
 * Handles room operation results by showing a toast for codes 3 and 4 only; other codes give no
 * feedback.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import app.room.callback.RoomCallback

class RoomMicEventListener : RoomCallback {

    override fun userRoomOperation(t: Int) {
        when (t) {
            3 -> {//闭麦成功
                ToastUtils.show("闭麦成功")
            }
            4 -> {//解除闭麦成功
                ToastUtils.show("解除闭麦成功")
            }
        }
    }
}
