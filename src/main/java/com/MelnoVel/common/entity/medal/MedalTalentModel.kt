/*
 * Every field is required; giftUserList is a val, yet its MutableList contents can still change.
 */
package com.melnovel.common.entity.medal

data class MedalTalentModel(
    val createdAt: String,
    val giftUserList: MutableList<GiftUserList>,
    val goodsImg: String,
    val goodsLevel: Long,
    val goodsName: String,
    val name: String,
    val photo: String,
    val userId: Int
)
