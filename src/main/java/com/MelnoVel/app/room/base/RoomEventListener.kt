/*
 * Room callback that shows a toast only for operation codes 3 and 4; it ignores every other code.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import app.room.callback.RoomCallback

class RoomEventListener : RoomCallback {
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
