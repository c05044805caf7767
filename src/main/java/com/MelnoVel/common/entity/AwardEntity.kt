/*
 * Immutable award item: type, id, icon, name and a fractional quantity.
 */
package com.melnovel.common.entity

data class AwardEntity(
    val itemType: Int,
    val itemId: Int,
    val itemNum: Float,
    val itemIcon: String,
    val itemName:String
)
