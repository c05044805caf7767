/*
 * Binds each activity entry to an itemActivitiesList row by loading its pic into the banner image
 * with Glide.
 */
package com.melnovel.home.home.activities

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.ActivitiesEntity
import com.MelnoVel.app.R

class ActivitiesListAdapter : BaseAdapter<ActivitiesEntity>(R.layout.itemActivitiesList){
    override fun convert(holder: BaseViewHolder, item: ActivitiesEntity) {
        super.convert(holder, item)

        val ivBanner = holder.getView<ImageView>(R.id.bannerImage)

        // The default activity image shows until the picture has loaded.
        Glide.with(mContext).load(item.pic).placeholder(R.drawable.defaultActivityImage).into(ivBanner)
    }
}
