package com.melnovel.mine.entity

/**
 * @Description: 声音或语音认证信息
 */
data class AuthInfoEntity(
    val id: Int,
    val status: Int,
    val canSubmit: Boolean,
    val expireTime: String,
    val leftTime: String,
    val soundUrl: String,
    val soundLength: Int,

)
