/*
 * Immutable layout record; micGoodsId is the only field that may be omitted, and it defaults to
 * null.
 */
package com.melnovel.room.beans

data class CustomLayoutEntity(
    val id: Long,
    val bgImg: String,
    val defaultFlag: Long,
    val gameSecondId: Long,
    val icon: String,
    val micGoodsId: Long? = null,
    val micIndexs: String,
    val name: String
)
