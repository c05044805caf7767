/*
 * Handles a play-mode switch in a room by dismissing the dialog, setting Agora's volume report
 * interval (50 ms for KTV, 500 ms otherwise) and then calling refreshRoomPlay on the activity.
 */
package com.MelnoVel.app.room.base

import androidx.fragment.app.DialogFragment
import app.room.callback.RoomCallback
import app.constants.RoomType
import app.agora.AgoraManager
import app.gift.request.RoomApi

// Only onSwitchPlay is overridden; every other callback keeps the interface's default implementation.
class SwitchPlayCallback internal constructor(
    private val dialog: DialogFragment,
    private val activity: RoomActivity
) : RoomCallback {

    override fun onSwitchPlay(type: Int) {
        dialog.dismiss()
        if (type == RoomType.ROOM_TYPE_KTV.id) {
            // Only KTV sends applyRoomFree with the room category and id, and a null getRoomInfo
            // makes the !! throw here.
            RoomApi.applyRoomFree(
                RoomActivity.getRoomCategory(activity),
                RoomActivity.getRoomInfo(activity)!!.roomId,
                1,
                null
            )
            AgoraManager.getInstance().enableAudioVolumeIndication(50, 1, true)
        } else {
            AgoraManager.getInstance().enableAudioVolumeIndication(500, 1, true)
        }
        RoomActivity.refreshRoomPlay(activity)
    }
}
