/*
 * Binds one row of the player-operation list in an undercover game: mic index, name, avatar,
 * votes, a role label and a phone icon. The phone icon can be set up to three times, and the last
 * call wins. It is first chosen by isShowJoin, then overwritten for state 1 or for the row
 * matching the cached current user. The phone click is registered so the hosting list's item-child
 * click handler receives it.
 */
package com.melnovel.room.dialog.undercover.adapter

import android.widget.ImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GameUndercoverPlayerList
import com.melnovel.common.utils.UserInfoCache

import com.MelnoVel.app.R

/**
 * 谁是卧底玩家操作列表适配器
 */
class UndercoderOperationAdapter : BaseAdapter<GameUndercoverPlayerList>(R.layout.danmei_undercover_operation) {
    override fun convert(holder: BaseViewHolder, item: GameUndercoverPlayerList) {
        super.convert(holder, item)
        holder.setText(R.id.room, item.micIndex.toString())

        holder.setText(R.id.title, item.userName)
        ImageLoader2.loadCircle(mContext, item.photo, imageView = holder.getView<ImageView>(R.id.avatar))
        holder.setGone(R.id.phone, item.isPlayer)
        holder.setGone(R.id.voteGroup, item.voteNum > 0)
        holder.setText(R.id.vote, item.voteNum.toString())
        // Tips show only for a voted player whose state is 0.
        holder.setGone(R.id.tips, item.isVoted && item.state == 0)
        if (!item.isShowJoin) {
            holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_start_1)
        } else {
            holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_join)
        }
        // Role 1 gets the undercover label and its background; any other role value is labelled as
        // a civilian.
        if (item.role == 1) {
            holder.setText(R.id.undercover, "卧底")
            holder.setBackgroundRes(R.id.undercover, R.drawable.danmei_undercover_player_5)
        } else {
            holder.setText(R.id.undercover, "平民")
            holder.setBackgroundRes(R.id.undercover, R.drawable.danmei_undercover_player_6)
        }
        // For state 1, the schedule, phone group and role label are shown; for any other state
        // they are removed from the layout.
        holder.setGone(R.id.schedule, item.state == 1)
        holder.setGone(R.id.phoneGroup, item.state == 1)
        holder.setGone(R.id.undercover, item.state == 1)
        if (item.state == 1) {
            holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_start_1)
        } else {
            //显示自己的状态
            val userInfoEntity = UserInfoCache.getCachedUserInfo()
            if (userInfoEntity != null) {
                if (item.userId == userInfoEntity.userId) {
                    holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_start_1)
                }
            }
        }
        holder.addOnClickListener(R.id.phone)
    }
}
