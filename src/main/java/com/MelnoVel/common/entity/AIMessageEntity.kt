package com.melnovel.common.entity

/**
 * 数据模型
 */
data class AIMessageEntity(
    val content: String,
    val role: String
)
