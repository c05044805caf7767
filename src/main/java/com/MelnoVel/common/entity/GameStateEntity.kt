/*
 * Pairs a type code with a show status, both plain integers.
 */
package com.melnovel.common.entity

data class GameStateEntity(
    val type: Int,
    val showStatus: Int
)
