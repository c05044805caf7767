/*
 * Immutable item with a position plus integer x, y, width and height.
 */
package com.melnovel.room.beans

data class HeartBeatItemEntity (val position : Int,val itemPointX : Int ,val itemPointY : Int,val itemWidth : Int,val itemHeight: Int  )
