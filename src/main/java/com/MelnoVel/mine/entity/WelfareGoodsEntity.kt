package com.melnovel.mine.entity

/**
 * 福利中心商品的实体
 */
data class WelfareGoodsEntity(
    val id: Long,
    val smallImg: String,
    val title: String,
    val typeName : String,
)
