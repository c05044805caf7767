/*
 * Once the room's open status is reported, enters the ranked room whatever the status value.
 */
package com.MelnoVel.app.room.base

import callback.OneMoreCallback
import com.melnovel.common.entity.RoomRankEntity

class RoomOpenCallback(
    private val activity: RoomActivity,
    private val rank: RoomRankEntity
) : OneMoreCallback {

    override fun queryRoomIsOpen(status: Int) {
        RoomActivity.enterRoom(activity, rank.roomId)
    }

}
