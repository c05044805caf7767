/*
 * One gift in a medal collection, with its lock status.
 */
package com.melnovel.mine.entity

data class MedalGiftInfo(
    val giftId: Long,
    val giftName: String,//礼物名称
    val giftIcon: String,
    val lockStatus: Int//解锁状态
)
