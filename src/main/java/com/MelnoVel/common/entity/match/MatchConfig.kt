package com.melnovel.common.entity.match

/**
 * No defaults, so every field must be supplied; both tip lists are non-null but may be empty.
 */
data class MatchConfig(
    val dayLimitNum: Int, // 限制个数
    val restNum: Int, // 剩余次数
    val status: Int, // 0 可用，1 到达限制，2 封禁
    val tips: List<String>, // 轮播提示
    val greetTips: List<String> // 打招呼消息
)
