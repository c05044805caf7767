/*
 * Binds the box-lottery guest list: each row shows the guest's index text and photo, and draws the
 * ring and index badge in a selected or normal style based on isSelect. Selection is read from the
 * item, so the caller changes isSelect and rebinds the row to restyle it.
 */
package com.melnovel.room.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo

import com.MelnoVel.app.R

/**
 *
 *宝箱用户列表
 *
 */
class BoxLotteryUserAdapter :
    BaseAdapter<GuestInfo>(R.layout.itemBoxLotteryUser) {
    override fun convert(holder: BaseViewHolder, item: GuestInfo?) {
        // The item parameter is nullable here, and a null item returns before any view of the row
        // is changed.
        if (item == null) return
        val index = holder.getView<TextView>(R.id.tvIndex)
        index.text = item.index

        val userIcon = holder.getView<ImageView>(R.id.ivUserIcon)
        ImageUtils.loadWithCache(
            holder.itemView.context,
            item.photo.toString(),
            userIcon
        )
        val circle = holder.getView<ImageView>(R.id.ivSelectBg)
        // Each branch sets the ring image, the index text colour and the index background
        // together, so a recycled row switching between states never mixes the two styles.
        if (item.isSelect) {
            circle.setImageResource(R.drawable.circleSelected)
            index.setTextColor(Color.parseColor("#C72727"))
            index.setBackgroundResource(R.drawable.indexBgSelected)
        } else {
            circle.setImageResource(R.drawable.circleNormal)
            index.setTextColor(Color.parseColor("#FFFFFF"))
            index.setBackgroundResource(R.drawable.indexBgNormal)
        }
    }
}
