/*
 * Pairs a fans group's diamond price with its discounted diamond price; both are required.
 */
package com.melnovel.common.entity.AnchorRoom

data class FansGroupPriceEntity(
    val diamondNum: Long,
    val discountDiamondNum: Long
)
