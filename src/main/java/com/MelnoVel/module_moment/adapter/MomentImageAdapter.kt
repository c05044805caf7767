package com.melnovel.module_moment.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.module_moment.R
import app.constants.PositionType
import app.image.ImageUtils

/**
 * One cell of a moment's image grid: the image at the URL, corners rounded. type is the moment's
 * type (2 for a video moment, whose single URL is its cover).
 */
class MomentImageAdapter(private val mContext: Context, type: Int) :
    BaseAdapter<String>(R.layout.item_moment_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageUtils.loadRounded(mContext, item, holder.getView(R.id.ivImage), PositionType.ALL, 6f)
    }
}
