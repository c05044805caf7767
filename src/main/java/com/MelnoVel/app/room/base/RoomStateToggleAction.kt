/*
 * Function object that applies a room's active flag to the gift player: true resets the singleton
 * player, and false stops its playback.
 */
package com.MelnoVel.app.room.base

import gift.GiftPlayerHelper

object RoomStateToggleAction : (Boolean) -> Unit {

    override fun invoke(isActive: Boolean) {
        applyRoomState(isActive)
    }

    fun applyRoomState(isActive: Boolean) {
        if (isActive) {
            GiftPlayerHelper.getInstance().reset()
        } else {
            GiftPlayerHelper.getInstance().stopPlaying()
        }
    }
}
