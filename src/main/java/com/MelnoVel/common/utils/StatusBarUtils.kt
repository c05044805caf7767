package com.melnovel.common.utils

import android.content.Context

object StatusBarUtils {
    /** The system status bar height in pixels (0 without a context). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        return if (context == null) 0 else DeviceUtils2.getStatusBarHeight(context)
    }
}
