/*
 * Ties a collection's name and id to its GiftItem list and MedalItem list; no field is nullable.
 */
package com.melnovel.common.entity.medal

data class MedalDetailModel(
    val collectionName: String,
    val giftList: List<GiftItem>,
    val id: Long,
    val medalList: List<MedalItem>
)
