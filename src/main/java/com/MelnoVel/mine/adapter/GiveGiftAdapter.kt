/*
 * Binds each sent-gift record to a row showing the recipient, the time, the gift name and count
 * filled into the gift_info template, and the gift icon. The icon is loaded through Glide with a
 * circle crop and full disk caching. It reads the same entity type as the received-gift list, but
 * uses the recipient and the gift icon instead of the sender.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.HonorAcceptGiftEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 赠送的礼物适配器
 */
class GiveGiftAdapter(private val context: Context, private var gifts:List<HonorAcceptGiftEntity>):
    BaseAdapter<HonorAcceptGiftEntity>(R.layout.item_give_gift){
    override fun convert(holder: BaseViewHolder, item: HonorAcceptGiftEntity) {
        super.convert(holder, item)
        //图片圆形配置
        val options = RequestOptions.circleCropTransform()

        //受赠用户
        holder.setText(R.id.tv_remote_name,item.remoteName)
        //时间
        holder.setText(R.id.tv_time,item.createTime)
        //赠送的礼物信息
        holder.setText(R.id.tv_gift_info, String.format(context.getString(R.string.gift_info), item.giftName, item.giftNum))
        //礼物图片
        Glide.with(context)
            .load(item.giftIcon)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<View>(R.id.iv_gift) as ImageView)


    }
}
