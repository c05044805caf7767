/*
 * Binds each AI partner entry to a list row: the user's avatar goes through the cached image
 * loader, the larger photo goes through Glide, and the name and level are set as text.
 */
package com.melnovel.room.adapter.ai

import android.view.View
import android.widget.ImageView
import app.image.ImageUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.AIPartnerEntity
import com.MelnoVel.app.R

class AIUserAdapter protected constructor() : BaseAdapter<AIPartnerEntity>(0) {
    override fun convert(holder: BaseViewHolder, item: AIPartnerEntity) {
        ImageUtils.loadWithCache(holder.itemView.context, item.userPhoto, holder.getView(R.id.userHeaderImg))
        Glide.with(holder.itemView.context).load(item.photo).into(holder.getView<View>(R.id.photoImg) as ImageView)
        holder.setText(R.id.userNameText, item.userName)
        // The level is prefixed as text, so a level of 3 shows as "Lv.3".
        holder.setText(R.id.levelText, "Lv." + item.level)
    }
}
