/*
 * Binds each CustomLayoutEntity to an itemMicLayout row, showing its name as text and loading its
 * icon into the image view with Glide.
 */
package com.melnovel.room.adapter.custom

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.CustomLayoutEntity

import com.MelnoVel.app.R

class MicLayoutAdapter : BaseAdapter<CustomLayoutEntity>(R.layout.itemMicLayout) {

    override fun convert(holder: BaseViewHolder, item: CustomLayoutEntity) {
        super.convert(holder, item)

        holder.getView<TextView>(R.id.tvLayoutName).text = item.name

        val ivMic = holder.getView<ImageView>(R.id.ivLayoutIcon)
        // Glide loads the icon asynchronously using the row's context, so the image appears once
        // loading finishes.
        Glide.with(holder.itemView.context).load(item.icon).into(ivMic)

    }
}
