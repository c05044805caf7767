/*
 * Immutable data class describing a room background; every field has a default, so it can be built
 * with no arguments.
 */
package com.melnovel.common.entity

data class RoomBgEntity(
    val bgUrl: String = "",
    val status: Int = 2,
    val type: Int = 0,
)
