/*
 * Pairs total and owned counts for gifts, goods and collections, each defaulting to zero.
 */
package com.melnovel.common.entity.medal

data class UserCollectionCountEntity(
    val giftNum: Int = 0,
    val ownGiftNum: Int = 0,
    val goodsNum: Int = 0,
    val ownGoodsNum: Int = 0,
    val collectionNum: Int = 0,
    val ownCollectionNum: Int = 0,
)
