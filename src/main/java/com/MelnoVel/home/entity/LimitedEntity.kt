package com.melnovel.home.entity

/**
 * 限时商品实体
 */
data class LimitedEntity(
    val businessId: Long,
    val businessName: String,
    val iconImg: String,
    val remark: String,
    val type: String
)
