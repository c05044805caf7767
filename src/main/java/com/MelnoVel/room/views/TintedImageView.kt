/*
 * Image view that sets the image_icon drawable when constructed, just as IconImageView does; this
 * class sets no tint.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.MelnoVel.app.R

class TintedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_icon))
    }
}
