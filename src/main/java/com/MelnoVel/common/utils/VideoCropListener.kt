package com.melnovel.common.utils

import android.graphics.Bitmap

/** Hears a [VideoProcessor]: its start, each frame taken from the video (never null) and the count done of the total. */
interface VideoCropListener {
    fun onStart()
    fun onCropped(bitmap: Bitmap?)
    fun onProgress(current: Int, total: Int)
}
