package com.MelnoVel.app.room.base

import com.melnovel.common.entity.DigitalBombUserEntity
import com.melnovel.room.dialog.bomb.DigitalBombListener

/**
 * The room's part in the number bomb its host starts from the room games: the popup follows the game's key-value
 * (numberBomb), redrawn as the server changes it and closed as it removes it, and the server tells the room of
 * guesses, rounds and the end, so the room has nothing more to do.
 */
class RoomBombListener : DigitalBombListener {
    override fun onUserSelected(openIdEntity: DigitalBombUserEntity) {}

    override fun onBombDismissed() {}

    override fun end() {}
}
