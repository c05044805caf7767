/*
 * Debounces clicks by keeping each view's last click time and minimum interval in view tags.
 * clickWithTrigger stores the interval and installs a listener. That listener runs the block only
 * when isTriggered sees that enough time has passed since the previous tap.
 */
package com.melnovel.common.utils

import android.view.View
import com.MelnoVel.app.R

/**
 * View 的点击触发判断
 */
@Suppress("UNCHECKED_CAST")
private fun <T : View> T.isTriggered(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime = getLastClickTime<T>()
    val interval = getClickInterval<T>()
    val isTriggered = (currentTime - lastTime) >= interval
    // The time is stored on every tap, even an ignored one. With a 500 ms interval, tapping every
    // 300 ms after the first click keeps every later tap blocked.
    setLastClickTime(currentTime)
    return isTriggered
}

/**
 * View 的防抖点击事件
 */
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    setClickInterval(time)
    setOnClickListener {
        if (isTriggered()) {
            block(this)
        }
    }
}

/**
 * The same debounced click for a view passed as the first argument: clickWithTrigger(view) { }.
 */
@JvmName("clickViewWithTrigger")
fun <T : View> clickWithTrigger(view: T, time: Long = 500, block: (T) -> Unit) = view.clickWithTrigger(time, block)

@Suppress("UNCHECKED_CAST")
private fun <T : View> T.getLastClickTime(): Long =
    if (getTag(R.id.lastClickTimeTag) != null) getTag(R.id.lastClickTimeTag) as Long else 0L

@Suppress("UNCHECKED_CAST")
private fun <T : View> T.getClickInterval(): Long =
    if (getTag(R.id.clickIntervalTag) != null) getTag(R.id.clickIntervalTag) as Long else -1L

private fun <T : View> T.setLastClickTime(time: Long) = setTag(R.id.lastClickTimeTag, time)

private fun <T : View> T.setClickInterval(time: Long) = setTag(R.id.clickIntervalTag, time)
