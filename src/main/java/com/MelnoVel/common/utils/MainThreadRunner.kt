package com.melnovel.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Hands work to the main thread (post always queues it; the runOn* forms run it at once when already
 * there) or to background threads (runInBackground at once, runDelayed after the given delay).
 */
object MainThreadRunner {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val background = Executors.newCachedThreadPool()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnMain(runnable: Runnable) = runOnUiThread(runnable)

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = runOnUiThread(runnable)

    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        background.execute(runnable)
    }

    @JvmStatic
    fun runDelayed(runnable: Runnable, delay: Long, unit: TimeUnit) {
        scheduler.schedule(runnable, delay, unit)
    }
}
