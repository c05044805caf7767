package com.melnovel.home.entity

/**
 * 礼物之星
 *
 * @param giftId 礼物id
 * @param giftName 礼物名称
 * @param giftImgUrl 礼物图片
 * @param userList 礼物人员
 */
data class RalviVoEntity(
    val giftId: Int,
    val giftName: String,
    val giftImgUrl: String,
    val userList: List<RalviVoUserInfo>
)
