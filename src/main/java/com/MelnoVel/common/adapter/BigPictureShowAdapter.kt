/*
 * Shows each ImageBean full size by loading its imagePath into iv_photo.
 */
package com.melnovel.common.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.beans.ImageBean
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import app.image.ImageUtils

class BigPictureShowAdapter() :
    BaseAdapter<ImageBean>(R.layout.item_big_picture) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        super.convert(holder, item)
        val view = holder.getView<ImageView>(R.id.iv_photo)
        // The !! throws a NullPointerException when imagePath is null.
        ImageUtils.load(mContext, item.imagePath!!, view)
    }
}
