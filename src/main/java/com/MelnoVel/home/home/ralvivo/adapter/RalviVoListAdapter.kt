/*
 * Gives each gift entity in the activity's list a circle-cropped gift image, loaded by Glide with
 * full disk caching into giftIconView.
 */
package com.melnovel.home.home.ralvivo.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.RalviVoEntity
import home.R

class RalviVoListAdapter() : BaseAdapter<RalviVoEntity>(R.layout.home_item_ralvivo_ranking_list_content) {

    override fun convert(holder: BaseViewHolder, item: RalviVoEntity) {
        super.convert(holder, item)
        Glide.with(mContext).load(item.giftImgUrl).apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getView<ImageView>(R.id.giftIconView))
    }
}
