/*
 * Data class wrapping one mutable integer quantity, compared and copied by value.
 */
package com.melnovel.common.entity.RoomKv

data class QuantityEntity(
    var quantity: Int
)
