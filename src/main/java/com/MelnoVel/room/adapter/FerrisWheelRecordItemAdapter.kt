/*
 * Binds one prize cell of the horizontal list that FerrisWheelRecordAdapter nests in each record
 * row, loading only the image from businessUrl, with no text or click handling.
 */
package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelEntity

import com.MelnoVel.app.R

class FerrisWheelRecordItemAdapter :
    BaseAdapter<FerrisWheelEntity>(R.layout.itemFerrisWheelRecordItem) {

    override fun convert(holder: BaseViewHolder, item: FerrisWheelEntity) {
        val avatar = holder.getView<AppCompatImageView>(R.id.ivItemImage)
        ImageUtils
            .load(holder.itemView.context,item.businessUrl,avatar)
    }
}
