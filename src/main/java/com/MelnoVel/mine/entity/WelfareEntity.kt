/*
 * Groups the goods offered at one welfare level with that level's claim flag.
 */
package com.melnovel.mine.entity

data class WelfareEntity(
    val level: Int,
    val giveFlag: Int,
    val goodsList: MutableList<WelfareGoodsEntity>
)
