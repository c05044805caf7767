/*
 * Award data where every field has a default; itemType starts at -1 and itemNum is a string.
 */
package com.melnovel.room.beans

data class GopherLuckyAwardEntity(
    var itemType: Int = -1,
    var itemId: Long = 0L,
    var itemName: String = "",
    var itemIcon: String = "",
    var itemNum: String = "",
    var itemDay: Int = 0,
    var expiredDays: Int = 0
)
