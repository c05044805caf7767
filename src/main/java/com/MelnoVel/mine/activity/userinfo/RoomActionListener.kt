/*
 * Handles the room lookup for a followed user and either toasts that they left or jumps into their
 * room.
 */
package com.melnovel.mine.activity.userinfo

import app.account.UserCenterView
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import app.constants.FunType
import core.AppContextHolder

class RoomActionListener(
    private val activity: UserInfoActivity
) : UserCenterView {
    override fun getFollowUserRoomId(roomId: Int) {
        // A room id of 0 means no room, so only a toast shows.
        if (roomId == 0) {
            ToastUtils.show("该用户已离开房间")
        } else {
            // The current context is set first so that the jump function runs from this activity.
            AppContextHolder.setCurrentContext(activity.context)
            BaseManager.getInstance()
                .callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(roomId, activity.userId))
        }
    }
}
