/*
 * Binds each zodiac item of a coupon into a square icon cell whose side comes from the
 * constructor. It picks a drawable from the zodiac code and shows a marker when the item is
 * correct. LuckZodiacMyCoinAdapter builds it with size 44.
 */
package com.melnovel.home.home.ralnedex

import android.widget.ImageView
import app.image.ImageUtils
import com.melnovel.common.utils.DeviceUtils2
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckZodiacEntity
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * size is in dp and is converted with dpToPx on each bind for both the icon and the marker.
 */
class LuckZodiacAdapter(private val size: Int) : BaseAdapter<LuckZodiacEntity>(R.layout.itemLuckZodiac) {

    override fun convert(holder: BaseViewHolder, item: LuckZodiacEntity) {
        super.convert(holder, item)
        val imageView = holder.getView<ImageView>(R.id.ivZodiac)
        val imageStatus = holder.getView<ImageView>(R.id.ivCorrect)

        // Sizes are set on every bind, so a size of 44 gives a 44dp square for both views.
        imageView.layoutParams.width = DeviceUtils2.dpToPx(size.toFloat())
        imageView.layoutParams.height = DeviceUtils2.dpToPx(size.toFloat())
        imageStatus.layoutParams.width = DeviceUtils2.dpToPx(size.toFloat())
        imageStatus.layoutParams.height = DeviceUtils2.dpToPx(size.toFloat())

        // Only the exact strings "1" to "12" have their own icons. Any other string, such as "", "
        // 3" or "03", falls to the default icon.
        val iconStr = when (item.zodiac) {
            "1" -> R.drawable.icZodiac1
            "2" -> R.drawable.icZodiac2
            "3" -> R.drawable.icZodiac3
            "4" -> R.drawable.icZodiac4
            "5" -> R.drawable.icZodiac5
            "6" -> R.drawable.icZodiac6
            "7" -> R.drawable.icZodiac7
            "8" -> R.drawable.icZodiac8
            "9" -> R.drawable.icZodiac9
            "10" -> R.drawable.icZodiac10
            "11" -> R.drawable.icZodiac11
            "12" -> R.drawable.icZodiac12
            else -> R.drawable.icZodiacDefault
        }

        // Both branches set visibility because a recycled holder may keep the marker state of an
        // earlier item.
        if (item.isCorrect) {
            setVisible(imageStatus)
        } else {
            setGone(imageStatus)
        }

        ImageUtils.loadResource(mContext, iconStr, imageView)
    }

}
