/*
 * Holds one process-wide VideoCacheUtil, which creates its VideoCacheProxy the first time proxy is
 * read and reuses it afterwards. getInstance and getOrCreate are the same call, and only the
 * context from the very first call is kept; later ones are ignored.
 */
package com.melnovel.common.utils

import android.content.Context
import videocache.VideoCacheProxy

class VideoCacheUtil(context: Context) {
    private var context: Context? = context

    var proxy: VideoCacheProxy? = null
        get() = field ?: createProxy().also { field = it }

    private fun createProxy(): VideoCacheProxy? {
        return VideoCacheProxy(context)
    }


    companion object {
        private var instance: VideoCacheUtil? = null
            get() = field
            private set(value) {
                field = value
            }
        fun getInstance(context: Context) = getOrCreate(context)
        fun getOrCreate(context: Context): VideoCacheUtil {
            if (instance == null){
                instance = VideoCacheUtil(context)
            }
            return instance as VideoCacheUtil
        }
    }
}
