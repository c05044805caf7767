/*
 * Describes a confession gift, pricing it as BigDecimal for exact decimal amounts.
 */
package com.melnovel.room.beans

import java.math.BigDecimal

/**
 * The last four fields are mutable with defaults, so selection and bubble text can change after
 * construction.
 */
data class ConfessionGiftEntity(
    val currencyType: Int,
    val giftCorner: String,
    val giftEffect: String,
    val giftIcon: String,
    val giftId: Long,
    val giftName: String,
    val giftType: Int,
    val isRank: Int,
    val isShow: Boolean,
    val loveGiftBg: String,
    val nobilityType: Int,
    val price: BigDecimal,
    val relationLevelName: String,
    val shardNum: Int,
    val tag: String,
    var isSelected: Boolean = false,
    var isCustomize: Int = 0, //是否是自定义的气泡
    var defaultContent: String = "" ,// 默认的文字
    var loveChatBubble :String ="" //聊天气泡
)
