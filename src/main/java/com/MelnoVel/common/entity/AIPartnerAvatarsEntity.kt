package com.melnovel.common.entity

/**
 * AI陪聊人员头像实体类
 */
data class AIPartnerAvatarsEntity(
    val type: Int,
    val url: String
)
