/*
 * Dismisses the given H5GameDialog2 once the room reports a SooFun game switch.
 */
package com.MelnoVel.app.room.base

import app.hotgame.H5GameDialog2
import app.room.callback.RoomCallback

/**
 * SooFun游戏房间事件监听器
 */
class SooFunGameRoomEventListener(
    private val dialog: H5GameDialog2?
) : RoomCallback {

    /**
     * The dialog must be non-null when this fires, or !! throws.
     */
    override fun onSwitchSooFunGame() {
        // SooFun游戏切换
        dialog!!.dismiss()
    }
}
