/*
 * Handles confirm on a Sud game popup. It closes the popup, then asks RoomActivity to start a Sud
 * game room for the game's mg_id.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.room.beans.SudGameEntity
import com.lxj.xpopup.core.BasePopupView
import app.constants.RoomType
import game.list.GameListDialog

/**
 * Sud游戏确认按钮监听器
 */
class SudGameConfirmListener(
    private val view: BasePopupView,
    private val activity: RoomActivity,
    private val dialog: GameListDialog?,
    private val gameEntity: SudGameEntity
) : PublishDialogView.ButtonListener {

    override fun onConfirm() {
        // 点击确认
        view.dismiss()
        // mg_id is passed as a string in the fourth argument, with the fifth left null. This is
        // the reverse of the SooFun confirm listener.
        RoomActivity.startGameRoom(activity, RoomType.ROOM_TYPE_SUD_GAME.id,
            dialog, gameEntity.mg_id.toString(), null, 8, null)
    }
}
