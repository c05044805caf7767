/*
 * Groups event entries under one category, which is given by a display name and a numeric code.
 */
package com.melnovel.home.entity

data class EventListEntity(
    val categoryName: String,
    val category: Int,
    val list: MutableList<EventEntity>
)
