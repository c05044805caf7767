package com.melnovel.room.activities

import android.view.View
import android.view.ViewGroup
import com.melnovel.common.utils.DeviceUtils2

/**
 * Leaves room for the status bar above [view] on a full-screen page: its top margin grows by the
 * status bar's height.
 */
fun TopSpace(view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += DeviceUtils2.getStatusBarHeight(view.context)
    view.layoutParams = params
}
