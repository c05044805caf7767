package com.MelnoVel.app.room.base

import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.room.beans.SudGameEntity
import com.lxj.xpopup.core.BasePopupView
import game.list.GameListDialog
import room.ChatRoomService

/**
 * Sud游戏对话框监听器
 */
class SudGameDialogListener(
    private val view: BasePopupView,
    private val activity: RoomActivity,
    private val gameEntity: SudGameEntity,
    private val dialog: GameListDialog?
) : PublishDialogView.ButtonListener {

    override fun onConfirm() {
        // 点击确认
        view.dismiss()
        // The popup is already closed, so with no ChatRoomService instance the switch is skipped without
        // notice. getRoomInfo must be non-null, or !! throws.
        val serve = ChatRoomService.getInstance()
        serve?.switchSudGame(RoomActivity.getRoomInfo(activity)!!.roomId, gameEntity.mg_id.toString(),
            SudGameRoomEventListener(dialog))
    }
}
