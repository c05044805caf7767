/*
 * Holds one keyed parameter whose numeric type picks between image and text handling.
 */
package com.melnovel.common.entity

import android.text.TextPaint

data class SvgaParamEntity(
    val type: Int,//1 图片  2 文字
    val key: String,
    val value: String,//图片地址或者文字内容
    val resourceId: Int? = null,//资源id
    val imgSize: Float = 30.0f,//图片宽度高度
    val textPaint: TextPaint? = null,//用户自己的paint
){
    /**
     * These codes are not enforced, so the type field can hold any other Int.
     */
    companion object {
        const val TYPE_IMG = 1
        const val TYPE_TEXT = 2
    }
}
