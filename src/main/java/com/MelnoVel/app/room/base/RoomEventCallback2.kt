/*
 * Applies a follow or unfollow result when the room API reports a refresh. The shared IntRef picks
 * the path: 1 marks the room followed in both the activity's room info and RoomManager's copy, any
 * other value unfollowed. Both paths end by posting a RoomFollowEvent.
 */
package com.MelnoVel.app.room.base

import app.constants.RoomType
import app.core.RoomManager
import app.gift.request.RoomApi
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.RoomFollowEvent
import kotlin.jvm.internal.Ref

class RoomEventCallback2(
    private val followFlag: Ref.IntRef,
    private val activity: RoomActivity,
    private val position: Int
) : RoomApi.RoomListener {

    override fun onRefresh() {
        if (followFlag.element == 1) {
            RoomActivity.getRoomInfo(activity)!!.isAttention = 1
            RoomManager.getInstance().roomInfo!!.isAttention = 1
            RoomActivity.setFollowed(activity, followFlag.element == 1)
            // A negative position means no chat row is tied to this follow; otherwise that row's
            // follow flag is set and the row redrawn.
            if (position > -1) {
                (RoomActivity.getMessageAdapter(activity)?.getItem(position) as RoomMsgEntity?)?.isFollow =
                    followFlag.element == 1
                RoomActivity.getMessageAdapter(activity)?.notifyItemChanged(position)
            }

            RoomActivity.setActive(activity, true)
            RoomActivity.onFollowed(activity)
            // Only unmuted anchor rooms get the follow tip, and the fans-group prompt only when
            // not already a member.
            if (RoomActivity.getRoomCategory(activity) == RoomType.ROOM_TYPE_ANCHOR.id) {
                if (!RoomActivity.isMutedState(activity)) {
                    RoomActivity.updateFollowTip(activity)
                    if (!RoomManager.getInstance().isFansGroupFlag) {
                        RoomActivity.showJoinFansGroup(activity)
                    }
                }
            }
        } else {
            RoomActivity.getRoomInfo(activity)!!.isAttention = 0
            RoomManager.getInstance().roomInfo!!.isAttention = 0
            RoomActivity.setFollowed(activity, followFlag.element == 1)
            RoomActivity.setFollowTipVisible(activity, false)
        }
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(RoomFollowEvent(followFlag.element == 1))
    }

}
