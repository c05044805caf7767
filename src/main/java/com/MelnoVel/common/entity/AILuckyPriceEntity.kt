/*
 * Immutable record of an id, type, Long price and quantity.
 */
package com.melnovel.common.entity

data class AILuckyPriceEntity(
    val id: Int,
    val type: Int,
    val price: Long,
    val quantity: Int
)
