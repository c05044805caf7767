package com.melnovel.home.home.ralnedex

import android.widget.ImageView
import app.image.ImageUtils
import viewext.setGone
import viewext.setVisible
import density.DensityUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckZodiacEntity
import res.DefaultAvatars
import res.IdRes
import res.LayoutIds

/**
 * size is in dp and sets both the zodiac icon and the correct mark.
 */
class LuckZodiacAdapter(private val size: Int) : BaseAdapter<LuckZodiacEntity>(LayoutIds.itemLuckZodiac) {

    override fun convert(holder: BaseViewHolder, item: LuckZodiacEntity) {
        super.convert(holder, item)
        val imageView = holder.getView<ImageView>(IdRes.ivZodiac)
        val imageStatus = holder.getView<ImageView>(IdRes.ivCorrect)

        // Sizes are reset on every bind. For example, size 44 gives dp2px(44) pixels per side.
        imageView.layoutParams.width = DensityUtils.dp2px(size)
        imageView.layoutParams.height = DensityUtils.dp2px(size)
        imageStatus.layoutParams.width = DensityUtils.dp2px(size)
        imageStatus.layoutParams.height = DensityUtils.dp2px(size)

        // zodiac is a string from "1" to "12". Any other value, including empty, falls back to the
        // default icon.
        val iconStr = when (item.zodiac) {
            "1" -> DefaultAvatars.icZodiac1
            "2" -> DefaultAvatars.icZodiac2
            "3" -> DefaultAvatars.icZodiac3
            "4" -> DefaultAvatars.icZodiac4
            "5" -> DefaultAvatars.icZodiac5
            "6" -> DefaultAvatars.icZodiac6
            "7" -> DefaultAvatars.icZodiac7
            "8" -> DefaultAvatars.icZodiac8
            "9" -> DefaultAvatars.icZodiac9
            "10" -> DefaultAvatars.icZodiac10
            "11" -> DefaultAvatars.icZodiac11
            "12" -> DefaultAvatars.icZodiac12
            else -> DefaultAvatars.icZodiacDefault
        }

        // Both branches are needed because recycled holders keep the previous row's visibility.
        if (item.isCorrect) {
            setVisible(imageStatus)
        } else {
            setGone(imageStatus)
        }

        ImageUtils.loadResource(mContext, iconStr, imageView)
    }

}
