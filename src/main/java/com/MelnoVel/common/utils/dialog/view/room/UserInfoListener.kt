/*
 * Reacts to a followed user's room id: 0 shows a toast that the user has left, while any other id
 * jumps to that room.
 */
package com.melnovel.common.utils.dialog.view.room

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import app.constants.FunType
import app.room.callback.RoomCallback
import core.AppContextHolder

class UserInfoListener(private val view: UserInfoView) : RoomCallback {

    override fun getFollowUserRoomId(roomId: Int) {
        if (roomId == 0) {
            ToastUtils.show("该用户已离开房间")
        } else {
            // Registers the dialog's context as current before the jump is requested, then the
            // dialog closes.
            AppContextHolder.setCurrentContext(view.context)
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, mutableListOf("$roomId", ""))
            view.dismiss()
        }
    }
}
