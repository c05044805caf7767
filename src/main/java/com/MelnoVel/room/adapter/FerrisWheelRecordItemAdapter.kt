package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelEntity

import res.LayoutIds
import res.ViewIds

class FerrisWheelRecordItemAdapter :
    BaseAdapter<FerrisWheelEntity>(LayoutIds.itemFerrisWheelRecordItem) {

    /**
     * Each prize cell shows only the image at businessUrl, loaded with ImageUtils.load rather than
     * loadWithCache.
     */
    override fun convert(holder: BaseViewHolder, item: FerrisWheelEntity) {
        val avatar = holder.getView<AppCompatImageView>(ViewIds.ivItemImage)
        ImageUtils
            .load(holder.itemView.context,item.businessUrl,avatar)
    }
}
