/*
 * Binds each limited entry to an itemLimitedToNew cell: the icon is loaded from iconImg with Glide
 * and the remark text is set from the entity.
 */
package com.melnovel.home.home.activities

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.LimitedEntity
import com.MelnoVel.app.R

class LimitedToNewAdapter : BaseAdapter<LimitedEntity>(R.layout.itemLimitedToNew){
    override fun convert(holder: BaseViewHolder, item: LimitedEntity) {
        super.convert(holder, item)
        val ivAvatar = holder.getView<ImageView>(R.id.iconImage)

        // No placeholder is given here, unlike the activity banner adapter.
        Glide.with(mContext).load(item.iconImg).into(ivAvatar)

        holder.setText(R.id.remarkText, item.remark)
    }
}
