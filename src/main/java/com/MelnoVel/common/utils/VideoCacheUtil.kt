package com.melnovel.common.utils

import android.content.Context
import videocache.VideoCacheProxy

class VideoCacheUtil(context: Context) {
    private var proxy: VideoCacheProxy? = null
    private var context: Context? = context

    fun getProxy(): VideoCacheProxy? {
        // The proxy is built on the first request and reused afterwards.
        return proxy ?: createProxy().also { proxy = it }
    }

    private fun createProxy(): VideoCacheProxy? {
        return VideoCacheProxy(context)
    }


    companion object {
        private var instance: VideoCacheUtil? = null
            get() = field
            private set(value) {
                field = value
            }
        fun getOrCreate(context: Context): VideoCacheUtil {
            // Only the first caller's context is kept; later context arguments are ignored.
            if (instance == null){
                instance = VideoCacheUtil(context)
            }
            return instance as VideoCacheUtil
        }
    }
}
