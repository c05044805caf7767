/*
 * Groups limited-time items under one numeric type and display name.
 */
package com.melnovel.home.entity

data class LimitedListEntity(
    val typeName: String,
    val type: Int,
    val list: MutableList<LimitedEntity>
)
