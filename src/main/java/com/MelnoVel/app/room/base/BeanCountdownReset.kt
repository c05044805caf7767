/*
 * Runs as a no-argument callback that clears the manager flag, cancels the avatar progress
 * animation and resets its rotation, then shows either the user guide or a notice.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.UserGuideEntity
import io.rong.imkit.R

internal class BeanCountdownReset(
    private val activity: RoomActivity,
    private val userGuide: UserGuideEntity
) : Function0<Unit> {

    override fun invoke() {
        RoomActivity.setManagerFlag(activity, false)
        RoomActivity.getProgressAnimator(activity)?.cancel()
        RoomActivity.getBinding(activity).ivAvatar.rotation = 0F
        // A countdown of zero or less means no more guide, so the fixed notice text is shown
        // instead.
        if (userGuide.countDownTime > 0) {
            RoomActivity.getBinding(activity).ivAvatar.setImageResource(R.mipmap.icon_room_bean_get_off)
            RoomActivity.showUserGuide(activity, userGuide)
        } else {
            RoomActivity.getBinding(activity).tvNotice.text = "今日已满"
        }

        if (RoomActivity.getMicIndex(activity) == 1) {
            RoomActivity.updateYearState(activity)
        }
    }

}
