/*
 * Describes a pop-up recharge bag with its type, original and current price, award text and an
 * optional award list.
 */
package com.melnovel.common.entity

data class PopRechargeEntity(
    val bagId: Int,
    val bagName: String,
    // 1首充 2进房 3升级
    val type: Int,
    val imgUrl: String,
    // 原价
    val primaryPrice: Float,
    // 现价
    val bagPrice: Float,
    val bagAward: String,
    val userId: Int,
    val popType: Int,
    val bagAwardList: List<AwardEntity>?
)
