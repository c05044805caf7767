/*
 * Binds one winner row in the danmei_undercover_player_3 layout with mic index, user name and
 * circular avatar; the vote, state and role fields of the same item type are not shown here.
 */
package com.melnovel.room.dialog.undercover.adapter

import android.widget.ImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GameUndercoverPlayerList

import com.MelnoVel.app.R

/**
 * 谁是卧底胜利者列表适配器
 */
class UndercoderWinnerAdapter : BaseAdapter<GameUndercoverPlayerList>(R.layout.danmei_undercover_player_3) {

    override fun convert(holder: BaseViewHolder, item: GameUndercoverPlayerList) {
        super.convert(holder, item)
        holder.setText(R.id.room, item.micIndex.toString())

        holder.setText(R.id.title, item.userName)
        ImageLoader2.loadCircle(mContext, item.photo, imageView = holder.getView<ImageView>(R.id.avatar))
    }
}
