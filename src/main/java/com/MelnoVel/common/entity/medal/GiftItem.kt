/*
 * Holds one gift's icon, id, name, lock status and price; every field must be supplied.
 */
package com.melnovel.common.entity.medal

data class GiftItem(
    val giftIcon: String,
    val giftId: Long,
    val giftName: String,
    val lockStatus: Int,
    val price: Long
)
