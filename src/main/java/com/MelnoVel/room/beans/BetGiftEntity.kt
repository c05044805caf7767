/*
 * Describes one gift that can be bet on, with its odds and count, plus mutable selection state and
 * an optional list of bettors.
 */
package com.melnovel.room.beans

data class BetGiftEntity(

    val giftIcon: String,

    val giftId: Int,

    val giftName: String,

    val mmIcon: String,

    val mmSvga: String,

    val odds: Int,

    var num: Int,

    var isSelected: Boolean = false,

    var betUserList: List<BetOnlineEntity>? = null

)
