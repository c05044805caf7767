/*
 * Describes one period's draw message; betGiftList defaults to an empty list when omitted.
 */
package com.melnovel.room.beans

data class CatCmdEntity(
    val periodId: Int,//期数
    val msgType: Int,//类型
    val lotteryGiftId: Int,//开奖礼物ID
    val betGiftList: List<Int> = arrayListOf(),
    val mmIcon: String,
    val mmSvga: String,
    val giftIcon: String,//中奖礼物
    val giftNum: Int//中奖礼物数量
)
