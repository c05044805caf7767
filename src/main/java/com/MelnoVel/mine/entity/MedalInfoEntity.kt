/*
 * One medal record; only inUse can be reassigned after construction.
 */
package com.melnovel.mine.entity

data class MedalInfoEntity(
    val id: Long,
    val collectionId: Int,
    val goodsId: Int,
    val title: String,
    val smallImg: String,
    var inUse: Int//使用状态
)
