/*
 * Immutable data class of count, aboutExpireCount and a Long expiredTime.
 */
package com.melnovel.home.entity

data class EggNumEntity(
    val count: Int,
    val aboutExpireCount: Int,
    val expiredTime: Long,
)
