/*
 * Room callback that reacts only to hornPublish, by showing a success toast.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import app.room.callback.RoomCallback

class RoomToastEventListener : RoomCallback {

    override fun hornPublish() {
        ToastUtils.show("发布成功")
    }
}
