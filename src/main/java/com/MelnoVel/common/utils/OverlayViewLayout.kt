package com.melnovel.common.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose children are laid over one another (the online-status badge over the avatar). */
class OverlayViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
