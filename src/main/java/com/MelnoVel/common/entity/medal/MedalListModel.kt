/*
 * Groups a mutable medal list with counters; only wearMedalImg is optional and defaults to null.
 */
package com.melnovel.common.entity.medal

data class MedalListModel(
    val allList: MutableList<MedalItem>,
    val charmValue: Long,
    val goodsNum: Int,
    val medalNum: Long,
    val wearMedalImg: String? = null,
    val totalMedalNum: Long,
)
