/*
 * Immutable pairing of a token string with its user id string.
 */
package com.melnovel.common.entity

data class RtmTokenEntity(
    val token: String,
    val userId: String
)
