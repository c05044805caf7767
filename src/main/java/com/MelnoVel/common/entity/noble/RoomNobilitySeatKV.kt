/*
 * Immutable record of a user's id, name and photo string, compared by value.
 */
package com.melnovel.common.entity.noble

data class RoomNobilitySeatKV(
    val userId: Int,
    val name: String,
    val photo: String
)
