/*
 * Immutable value record for one recommended user's room entry, with every field non-null.
 */
package com.melnovel.home.entity

data class RecommendEntity(
    val photo: String,
    val avatarDecoration: String,
    val goodsLevel: Int,
    val expiredTime: Long,
    val roomId: Int,
    val userId: Long,
    val gameName: String,
    val gameId: Long,
    val userName: String,
)
