/*
 * Dismisses the given GameListDialog when the room reports a Sud game switch.
 */
package com.MelnoVel.app.room.base

import game.list.GameListDialog
import app.room.callback.RoomCallback

/**
 * Sud游戏房间事件监听器
 */
class SudGameRoomEventListener(
    private val dialog: GameListDialog?
) : RoomCallback {

    /**
     * The dialog must be non-null here, or !! throws.
     */
    override fun onSwitchSudGame() {
        // Sud游戏切换
        dialog!!.dismiss()
    }
}
