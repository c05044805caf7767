/*
 * One like entry with the liker's profile fields, the like id and the like time, all required.
 */
package com.melnovel.common.entity.moment

data class MomentLikeBean(
    val age: Int,
    val avatarDecoration: String,
    val createdAt: String,
    val gender: Int,
    val likeId: Int,
    val userName: String,
    val photo: String,
    val medalUrl: String,
    val userId: Long
)
