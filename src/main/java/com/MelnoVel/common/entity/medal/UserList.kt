/*
 * Holds a user id with an optional photo and count, all defaulted.
 */
package com.melnovel.common.entity.medal

data class UserList(
    val num: Long? = null,
    val photo: String? = null,
    val userId: Int = 0,
)
