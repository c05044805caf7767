package com.melnovel.common.entity

/**
 * Does not implement Serializable, unlike WelfareGoodsEntity. createdAt and timeStamp are kept as
 * separate fields.
 */
data class WheelRecordEntity(
    val awardId: Int,           // 抽奖奖品id
    val awardType: Int,         // 抽奖奖品类型(1:金币,2:星价币,3:经验值,100:实物)
    val awardVal: Int,          // 抽奖奖品数量
    val giftIcon: String,       // 奖品图标
    val giftName: String,       // 奖品名称
    val userName: String,      // 赠送者名称
    val photo: String,      // 赠送者头像
    val createdAt: String,      // 创建时间
    val timeStamp: Long      // 时间戳
)
