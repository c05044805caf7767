/*
 * Parses a red packet rain JSON string and, if the rain targets this room and has not ended,
 * stores it on the activity, shows it when the room is ready and pushes it to the view model.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.RedPacketRainEntity
import app.json.GsonProvider

internal fun redPacketRainKvTask(json: String?, activity: RoomActivity) {
    // Null or empty input clears any stored rain and stops here.
    if (json.isNullOrEmpty()) {
        activity.redPacketRainEntity = null
        return
    }

    val entity = GsonProvider.getGson().fromJson(json, RedPacketRainEntity::class.java)
    if (entity != null) {
        // An empty room list means the rain applies to every room
        if (entity.roomList.isNotEmpty() && !entity.roomList.contains(
                activity.roomInfo!!.roomId.toLong()
            )
        ) {
            return
        }
        // An entity whose endStamp is already past is dropped, and any earlier stored rain is
        // kept.
        if (entity.endStamp >= System.currentTimeMillis()) {
            entity.tag = 2
            activity.redPacketRainEntity = entity
            // The rain is shown right away only once welfare goods are loaded or the chat room is
            // joined; the view model is updated either way.
            if (activity.welfareGoods != null || activity.isChatRoomJoined) {
                activity.onRedPacketRain(entity)
            }

            activity.roomViewModel.updateRedPacketRain(entity)
        }
    }
}
