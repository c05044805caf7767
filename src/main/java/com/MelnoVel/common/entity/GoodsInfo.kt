/*
 * Immutable data class in which every field is nullable and defaults to null.
 */
package com.melnovel.common.entity

data class GoodsInfo(
    val goodsId: Long? = null,
    val goodsName: String? = null,
    val resourceUrl: String? = null
)
