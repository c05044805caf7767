/*
 * Four read-only counts that default to 0; as a plain class rather than a data class, it compares
 * by identity, not by value.
 */
package com.melnovel.common.entity

class FriendNumEntity(
    val friendCount: Int = 0,
    val followCount: Int = 0,
    val fansCount: Int = 0,
    val accessRecordCount: Int = 0
)
