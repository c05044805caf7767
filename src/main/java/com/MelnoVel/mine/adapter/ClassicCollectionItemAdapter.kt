/*
 * Binds one gift tile inside a collection grid. The animated icon is loaded through ImageLoader2,
 * and lockStatus styles the tile as locked or unlocked. The gift list is passed straight to
 * BaseAdapter as its data.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.MedalGiftInfo

/**
 * 系列中的礼物列表适配器
 */
class ClassicCollectionItemAdapter(private val context: Context, private var gifts:List<MedalGiftInfo>):BaseAdapter<MedalGiftInfo>(R.layout.item_classic_collection_gift,gifts){

    override fun convert(holder: BaseViewHolder, item: MedalGiftInfo) {
        //礼物图标
        ImageLoader2.loadGif(context,item.giftIcon,holder.getView(R.id.iv_gift_icon))
        //礼物名称
        holder.setText(R.id.tv_gift_name,item.giftName)

        //lockStatus <= 0 表示未解锁
        if (item.lockStatus <= 0) {
            // Both branches set the alpha, lock image and name colour, so a recycled view never
            // keeps the previous tile's state. Locked tiles are half transparent and have dimmed
            // name text.
            holder.setAlpha(R.id.iv_gift_icon,0.5F)
            holder.setImageResource(R.id.iv_lock,R.mipmap.ic_gift_locked)
            holder.setTextColor(R.id.tv_gift_name, Color.parseColor("#4DFFFFFF"))
        } else {
            holder.setAlpha(R.id.iv_gift_icon,1F)
            holder.setImageResource(R.id.iv_lock,R.mipmap.ic_gift_unlocked)
            holder.setTextColor(R.id.tv_gift_name, Color.parseColor("#FFFFFF"))
        }

    }
}
