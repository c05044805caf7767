/*
 * Carries a single Int flag for the popup, 0 when the field is absent.
 */
package com.melnovel.common.entity

data class CheckGiftEntity (
    // 是否弹窗
    val isAlert: Int = 0
)
