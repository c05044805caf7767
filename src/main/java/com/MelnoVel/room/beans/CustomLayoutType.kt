/*
 * Groups one compile-time constant, typed Long so it compares directly with Long fields.
 */
package com.melnovel.room.beans

object CustomLayoutType {
    const val LAYOUT_CUSTOM = 4L         //自定义布局
}
