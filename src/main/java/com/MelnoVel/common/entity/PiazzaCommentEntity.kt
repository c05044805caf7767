/*
 * Holds one commenter's profile and chosen comment icon; only commentIconId can change after
 * construction.
 */
package com.melnovel.common.entity

/**
 * Callers may omit defaulted fields; commentRecordId then falls back to 0.
 */
data class PiazzaCommentEntity(
    val avatar: String? = null,
    val birthday: String,
    var commentIconId: Int,
    val decoration: Any? = null,
    val expiredTime: Any? = null,
    val gender: Int,
    val goodsLevel: Any? = null,
    val name: String,
    val userId: Long,
    val commentRecordId: Int = 0
)
