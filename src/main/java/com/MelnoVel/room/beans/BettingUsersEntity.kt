/*
 * Groups the online users betting on one gift in one period.
 */
package com.melnovel.room.beans

data class BettingUsersEntity(
    val giftId: Int,//礼物id
    val periodId: Int,
    val betUserList: List<BetOnlineEntity>
)
