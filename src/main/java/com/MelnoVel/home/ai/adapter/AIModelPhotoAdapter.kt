/*
 * Binds AIPartnerPhotoEntity items to photo tiles with rounded corners, and shows the chosen tile
 * through the container view's selected state.
 */
package com.melnovel.home.ai.adapter

import android.content.Context
import android.widget.RelativeLayout

import app.constants.PositionType
import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.AIPartnerPhotoEntity
import com.melnovel.home.R

class AIModelPhotoAdapter(context: Context) :
    BaseAdapter<AIPartnerPhotoEntity>(R.layout.item_ai_model_photo) {
    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: AIPartnerPhotoEntity) {
        // This is set on every bind, to true or false, so a recycled tile never shows an earlier
        // item's selection.
        holder.getView<RelativeLayout>(R.id.llyt).isSelected = item.select

        // The same corner radius is applied to all four corners, and the result is loaded into the
        // url view.
        ImageUtils.loadWithCorners(mContext, item.photo, PositionType.ALL, 5F, holder.getView(R.id.url))
    }
}
