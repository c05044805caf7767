/*
 * Lucky-state snapshot whose awardList defaults to null, not to an empty list.
 */
package com.melnovel.room.beans

data class GopherLuckyInfoEntity(
    var functionFlag: Boolean = false,
    var luckyVal: Int = 0,
    var awardList: List<Int>?=null,
    var receiveFlag: Boolean = false,
    var perTimeValue : Int = 0
)
