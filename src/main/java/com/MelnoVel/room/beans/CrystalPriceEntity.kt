/*
 * Immutable data class of five integer fields, with generated equality, copy and toString.
 */
package com.melnovel.room.beans

data class CrystalPriceEntity(
    val id: Int,
    val type: Int,
    val price: Int,
    val quantity: Int,
    val ticket: Int
)
