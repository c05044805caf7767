/*
 * Immutable pair of a user id string and whether that user is in.
 */
package com.melnovel.room.beans

data class SubGamePlayerIsInInfo(
    val userId: String,  // 用户ID
    val isIn: Boolean
)
