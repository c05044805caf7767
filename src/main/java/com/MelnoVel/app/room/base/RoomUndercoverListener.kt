package com.MelnoVel.app.room.base

import app.json.GsonProvider
import com.melnovel.common.entity.RoomKv.GameUndercoverKv
import com.melnovel.room.dialog.undercover.UndercoverGameListener
import com.melnovel.room.dialog.undercover.UndercoverPopupManager
import core.AppContextHolder

/**
 * The room's part in who-is-the-undercover its host starts from the room games: once the start popup has started the
 * game on the server, the game popup opens on the game's key-value (gameUndercover), which then redraws and closes it
 * as the bomb's does ([RoomBombListener]); the server tells the room of rounds, votes and the end.
 */
class RoomUndercoverListener(private val activity: RoomActivity, private val roomId: Int) : UndercoverGameListener {
    override fun start() {
        AppContextHolder.isUndercoverOnGame = true
        activity.readGame("gameUndercover") {
            UndercoverPopupManager.showGamePopup(activity, roomId, GsonProvider.getGson().fromJson(it, GameUndercoverKv::class.java), this)
        }
    }

    override fun onNextRound() {}

    override fun end() {}

    override fun onPlayerVoted(id: String) {}

    override fun onWordAssigned(word: String) {}

    override fun close() {}
}
