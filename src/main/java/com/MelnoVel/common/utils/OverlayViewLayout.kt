package com.melnovel.common.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A layout whose children are laid over one another (the online-status badge over the avatar, a row of overlapping thumbnails). */
class OverlayViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** One [itemLayout] view (an ImageView) per image, each laid two thirds of its width after the one before, the image loaded into it. */
    fun setImages(urls: List<String?>, itemLayout: Int) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        urls.forEachIndexed { index, url ->
            val item = inflater.inflate(itemLayout, this, false) as ImageView
            val params = item.layoutParams as LayoutParams
            params.leftMargin = index * params.width * 2 / 3
            addView(item, params)
            Glide.with(context).load(url).circleCrop().into(item)
        }
    }
}
