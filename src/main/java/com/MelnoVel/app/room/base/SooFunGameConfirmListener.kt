/*
 * Handles confirm on a SooFun game popup. It closes the popup, then asks RoomActivity to start a
 * SooFun game room for the entity's appId.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.BasePopupView
import app.constants.RoomType
import app.hotgame.H5GameDialog2

/**
 * SooFun游戏确认按钮监听器
 */
class SooFunGameConfirmListener(
    private val view: BasePopupView,
    private val activity: RoomActivity,
    private val dialog: H5GameDialog2?,
    private val entity: H5GameEntity
) : PublishDialogView.ButtonListener {

    override fun onConfirm() {
        // 点击确认
        view.dismiss()
        // The game is identified by appId in the fifth argument, with the fourth left null. This
        // is the reverse of SudGameConfirmListener.
        RoomActivity.startGameRoom(activity, RoomType.ROOM_TYPE_SOO_FUN.id,
            dialog, null, entity.appId, 4, null)
    }
}
