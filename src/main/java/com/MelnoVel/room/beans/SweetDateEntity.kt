/*
 * Holds one immutable record: needed and done counts, date strings, a status code, and reward
 * details with a prize list.
 */
package com.melnovel.room.beans

import com.melnovel.common.entity.CommonRewardEntity

/**
 * Being a data class, equality compares all twelve fields, including the prize list element by
 * element.
 */
data class SweetDateEntity(
    val id:String,
    val type:Int,
    val needNum:Long,
    val doneNum:Long,
    val weekDay:String,
    val sweetDate:String,
    val finishDate:String,
    val status:Int,
    val rewardFlag:Boolean,
    val rewardContent:String,
    val rewardIcon:String,
    val prizeList:List<CommonRewardEntity>
)
