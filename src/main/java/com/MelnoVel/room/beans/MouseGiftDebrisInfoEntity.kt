/*
 * Mutable record linking a debris entry to its gift; every field defaults to zero or an empty
 * string.
 */
package com.melnovel.room.beans

data class MouseGiftDebrisInfoEntity(
    var id: Long = 0,
    var debrisGiftId: Long = 0,
    var giftId: Long = 0,
    var giftName: String = "",
    var giftIcon: String = "",
    var needNum: Int = 0,
    var ownedNum: Int = 0,
    var useDay: Int = 0,
    var createdAt: String = "",
    var price: Long = 0
)
