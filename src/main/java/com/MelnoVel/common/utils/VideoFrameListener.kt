package com.melnovel.common.utils

import android.graphics.Bitmap

/** Hears a [VideoFrameExtractor]: its start, each frame taken (never null) and the count done of the total. Called on the extractor's thread. */
interface VideoFrameListener {
    fun onStart()
    fun onFrame(bitmap: Bitmap?)
    fun onProgress(index: Int, total: Int)
}
