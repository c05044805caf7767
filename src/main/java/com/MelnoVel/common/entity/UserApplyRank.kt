/*
 * Immutable rank entry for one user; every property has a default, and being a data class it
 * compares by value and supports copy.
 */
package com.melnovel.common.entity

data class UserApplyRank(
    val avatarDecoration: String? = null,
    val expiredTime: Long = 0L,
    val goodsLevel: Long = 0L,
    val photo: String? = null,
    val userId: Long = 0L,
    val voiceprint: String? = null,
    val vpExpiredTime: Long = 0L,
    val vpGoodsLevel: Long = 0L
)
