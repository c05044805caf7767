package com.melnovel.common.entity

/**
 * 播放使用的变量对象,用来启动礼物播放
 */
class GiftPlayEntity(
    val giftId: Long = 0,
    val giftUrl: String,
    val isLoop: Boolean = false,
    val touchStop: Boolean,
    val isFuDai: Boolean = false,
    val isCard: Boolean = false,
    var giftTitle: String = "",
    var giftImageUrl: String = "",
    var needReload:Boolean = false
)
