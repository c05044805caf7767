/*
 * Immutable config holding a numeric scene mode and a currency icon string.
 */
package com.melnovel.common.entity

data class SooFunGameConfig(
    val sceneMode: Int,
    val currencyIcon: String, // 币的皮肤
)
