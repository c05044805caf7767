/*
 * Holds one medal collection together with the list of its gifts.
 */
package com.melnovel.mine.entity

data class MedalCollectionEntity(
    val id: Int,
    val collectionName: String,//勋章集合名称
    val goodsId: Int,
    val title: String,
    val smallImg: String,
    val giftList: MutableList<MedalGiftInfo>
)
