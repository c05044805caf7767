package com.melnovel.room.dialog.undercover.adapter

import android.widget.ImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GameUndercoverPlayerList

import res.DrawableIds
import res.LayoutIds
import res.ViewIds

/**
 * 谁是卧底主持人列表适配器
 */
class UndercoderHostAdapter : BaseAdapter<GameUndercoverPlayerList>(LayoutIds.danmei_undercover_player) {

    override fun convert(holder: BaseViewHolder, item: GameUndercoverPlayerList) {
        super.convert(holder, item)
        // Shows the mic index as plain text.
        holder.setText(ViewIds.room, item.getMicIndex().toString())

        holder.setText(ViewIds.title, item.userName)
        ImageLoader2.loadCircle(mContext, item.photo, imageView = holder.getView<ImageView>(ViewIds.avatar))
        // The vote badge appears only when the count is above zero.
        holder.setVisible(ViewIds.voteGroup, item.getVoteNum() > 0)
        holder.setText(ViewIds.vote, item.getVoteNum().toString())
        // State 1 passes the opposite flags for tips, schedule and phoneGroup, and swaps the phone
        // icon. Every other state takes the else branch.
        if (item.getState() == 1) {
            holder.setGone(ViewIds.tips, false)
            holder.setGone(ViewIds.schedule, true)
            holder.setGone(ViewIds.phoneGroup, true)
            holder.setImageResource(ViewIds.phone, DrawableIds.danmei_undercover_phone)
        } else {
            // Outside state 1, tips follows isVoted.
            holder.setGone(ViewIds.tips, item.isVoted)
            holder.setGone(ViewIds.schedule, false)
            holder.setGone(ViewIds.phoneGroup, false)
            holder.setImageResource(ViewIds.phone, DrawableIds.danmei_undercover_player)
        }
        // The phone click is registered in every state, so handlers must check the state
        // themselves.
        holder.addOnClickListener(ViewIds.phone)
    }
}
