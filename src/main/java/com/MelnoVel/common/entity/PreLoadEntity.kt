/*
 * Groups the gift and goods info lists into one preload result.
 */
package com.melnovel.common.entity

data class PreLoadEntity(
    val giftInfos: List<GiftInfo>,
    val goodsInfos: List<GoodsInfo>
)
