package com.melnovel.room.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.GuestInfo

import res.BackgroundRes
import res.LayoutIds
import res.ViewIds

/**
 *
 *宝箱用户列表
 *
 */
class BoxLotteryUserAdapter :
    BaseAdapter<GuestInfo>(LayoutIds.itemBoxLotteryUser) {
    /**
     * A null item binds nothing, so the recycled holder keeps whatever it showed last.
     */
    override fun convert(holder: BaseViewHolder, item: GuestInfo?) {
        if (item == null) return
        val index = holder.getView<TextView>(ViewIds.tvIndex)
        index.text = item.index

        val userIcon = holder.getView<ImageView>(ViewIds.ivUserIcon)
        ImageUtils.loadWithCache(
            holder.itemView.context,
            item.photo.toString(),
            userIcon
        )
        val circle = holder.getView<ImageView>(ViewIds.ivSelectBg)
        // Circle, text colour and badge background are always set together, so a recycled row
        // never mixes the selected and normal looks.
        if (item.isSelect) {
            circle.setImageResource(BackgroundRes.circleSelected)
            index.setTextColor(Color.parseColor("#C72727"))
            index.setBackgroundResource(BackgroundRes.indexBgSelected)
        } else {
            circle.setImageResource(BackgroundRes.circleNormal)
            index.setTextColor(Color.parseColor("#FFFFFF"))
            index.setBackgroundResource(BackgroundRes.indexBgNormal)
        }
    }
}
