/*
 * Immutable data class for one blacklist entry; only userName may be null, and the other fields
 * default to zero or empty.
 */
package com.melnovel.common.entity

data class RoomBlackListEntity(
    val id: Int = 0,
    val photo: String = "",
    val userId: Int = 0,
    val userName: String? = null
)
