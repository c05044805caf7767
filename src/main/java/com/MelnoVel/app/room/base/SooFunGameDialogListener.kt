package com.MelnoVel.app.room.base

import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.BasePopupView
import app.hotgame.H5GameDialog2
import room.ChatRoomService

/**
 * SooFun游戏对话框监听器
 */
class SooFunGameDialogListener(
    private val view: BasePopupView,
    private val activity: RoomActivity,
    private val entity: H5GameEntity,
    private val dialog: H5GameDialog2?
) : PublishDialogView.ButtonListener {

    override fun onConfirm() {
        // 点击确认
        view.dismiss()
        // The popup is already closed, so with no ChatRoomService instance the switch is skipped without
        // notice. getRoomInfo must be non-null, or !! throws.
        val serve = ChatRoomService.getInstance()
        serve?.switchSooFunGame(RoomActivity.getRoomInfo(activity)!!.roomId, entity.appId,
            SooFunGameRoomEventListener(dialog))
    }
}
