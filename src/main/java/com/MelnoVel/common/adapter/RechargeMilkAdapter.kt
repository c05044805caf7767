/*
 * Binds user rows with a circle-cropped avatar, name, date, ID, a label chosen by type and an
 * online marker. Row taps and avatar taps go to an optional RechargeMilkCallback.
 */
package com.melnovel.common.adapter

import android.view.View
import android.widget.ImageView
import app.adapter2.RechargeMilkCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RechargeMilkUserEntity
import com.melnovel.common.utils.clickWithTrigger
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RechargeMilkAdapter @JvmOverloads constructor(
var listener: RechargeMilkCallback? = null
): BaseAdapter<RechargeMilkUserEntity>(R.layout.item_recharge_milk) {

    override fun convert(holder: BaseViewHolder, item: RechargeMilkUserEntity) {
        val avatar = holder.getView<View>(R.id.ivAvatar) as ImageView
        val options: RequestOptions = RequestOptions.circleCropTransform()
        Glide.with(avatar.context).load(item.userPhoto)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(avatar)

        holder.setText(R.id.tvName,item.userName)
        holder.setText(R.id.tvDate,item.createdAt)
        holder.setText(R.id.tvUserId,"ID："+item.userId.toString())
        // Type 2 shows 首充时间, and any other type value shows 注册时间.
        if (item.type == 2) {
            holder.setText(R.id.tvDesc,"首充时间")
        } else {
            holder.setText(R.id.tvDesc,"注册时间")
        }

        // The online marker shows only when onlineStatus is exactly 1.
        holder.setVisible(R.id.ivOnline,item.onlineStatus==1)

        // Both handlers are set again on every bind, so they always refer to the item currently
        // shown in the row.
        holder.convertView.clickWithTrigger {
            listener?.onRechargeCancel(item)
        }

        avatar.clickWithTrigger {
            listener?.onRecharge(item)
        }


    }
}
