/*
 * Immutable medal entry: numeric fields default to zero, but goodsId and all strings must be
 * supplied.
 */
package com.melnovel.common.entity.medal

data class MedalItem(
    val unlockUserNum: Int = 0,
    val collectionId: Int = 0,
    val collectionName: String,
    val createdAt: String,
    val goodsId: Long,
    val id: Int = 0,
    val inUse: Int = 0,
    val level: Int = 0,
    val processStatus: String,
    val smallImg: String,
    val title: String,
)
