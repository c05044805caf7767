package com.melnovel.mine.entity

import java.math.BigDecimal

/**
 * @Description: 成就值兑换记录
 */
data class AchvConvertListEntity(
    val achvVal: BigDecimal,
    val createTime: String,
    val diamondNum: Long,
    val photo: String,
    val recordId: Long,
    val remark: String,
    val type: Long,
    val typeStr: String,
    val userId: Long,
    val userName: String
)
