/*
 * Handles new-user guide data, and only when built with guideType 2, it passes roomGuideStep to
 * RoomActivity.setMemberCount.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.NewUserGuideEntity
import app.room.callback.NewUserGuideCallbackListener

/**
 * 房间引导监听器
 */
class RoomGuideListener(
    private val guideType: Int,
    private val activity: RoomActivity
) : NewUserGuideCallbackListener {

    override fun onNewUserGuide(data: NewUserGuideEntity) {
        // Any other guideType ignores the callback.
        if (guideType == 2) {
            RoomActivity.setMemberCount(activity, data.roomGuideStep)
        }
    }
}
