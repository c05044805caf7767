/*
 * Binds one player row for the host's view of an undercover game: mic index, name, circular avatar
 * and vote count. Other parts of the row switch on the player's state.
 */
package com.melnovel.room.dialog.undercover.adapter

import android.widget.ImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GameUndercoverPlayerList

import com.MelnoVel.app.R

/**
 * 谁是卧底主持人列表适配器
 */
class UndercoderHostAdapter : BaseAdapter<GameUndercoverPlayerList>(R.layout.danmei_undercover_player) {

    override fun convert(holder: BaseViewHolder, item: GameUndercoverPlayerList) {
        super.convert(holder, item)
        holder.setText(R.id.room, item.micIndex.toString())

        holder.setText(R.id.title, item.userName)
        ImageLoader2.loadCircle(mContext, item.photo, imageView = holder.getView<ImageView>(R.id.avatar))
        // setVisible keeps the vote group's space when hidden; for example, voteNum 0 hides it and
        // 3 shows "3".
        holder.setVisible(R.id.voteGroup, item.voteNum > 0)
        holder.setText(R.id.vote, item.voteNum.toString())
        // In BaseViewHolder, setGone(id, true) shows a view and false removes it. So state 1 shows
        // the tips and hides the schedule and phone group; any other state shows tips only for
        // voted players.
        if (item.state == 1) {
            holder.setGone(R.id.tips, false)
            holder.setGone(R.id.schedule, true)
            holder.setGone(R.id.phoneGroup, true)
            holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_phone)
        } else {
            holder.setGone(R.id.tips, item.isVoted)
            holder.setGone(R.id.schedule, false)
            holder.setGone(R.id.phoneGroup, false)
            holder.setImageResource(R.id.phone, R.drawable.danmei_undercover_player)
        }
        holder.addOnClickListener(R.id.phone)
    }
}
