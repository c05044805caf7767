package com.melnovel.common.utils

import android.view.View

// The debounced click of clickWithTrigger (500 ms) under the other names its callers use.

fun <T : View> T.setDebouncedListener(block: (T) -> Unit) = clickWithTrigger(block = block)

fun <T : View> T.clickWithDebounce(block: (T) -> Unit) = clickWithTrigger(block = block)

fun <T : View> T.click(block: (T) -> Unit) = clickWithTrigger(block = block)

fun <T : View> T.onClick(block: (T) -> Unit) = clickWithTrigger(block = block)

fun <T : View> setClick(view: T, block: (T) -> Unit) = view.clickWithTrigger(block = block)

fun <T : View> clickTrigger(view: T, block: (T) -> Unit) = view.clickWithTrigger(block = block)
