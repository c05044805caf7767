/*
 * Loads each image URL of a moment's details into its page through ImageUtils.loadWithCache, one
 * image per item.
 */
package com.melnovel.module_moment.adapter

import android.widget.ImageView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter

/**
 * 动态详情顶部的图片分页：每页一张图（ViewPager2 的页，宽高撑满）。
 */
class MomentDetailsImageAdapter : BaseAdapter<String>(R.layout.item_moment_detail_image) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // A null item is passed on to the loader rather than skipped.
        ImageUtils.loadWithCache(mContext, item, holder.getView<ImageView>(R.id.ivMomentDetailImage))
    }
}
