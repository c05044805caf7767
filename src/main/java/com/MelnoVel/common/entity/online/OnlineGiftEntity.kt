/*
 * Gift record whose status is the only mutable field and is meant to hold one of the companion's
 * codes.
 */
package com.melnovel.common.entity.online

data class OnlineGiftEntity(
    val id: Int,
    var status: Int,//1已领取 0未领取 2倒计时
    val durationStr: String,
    val duration: Int,
    val showFlag: Int
){
    companion object{
        const val CLAIMED = 1
        const val NOT_CLAIMED = 0
        const val CLAIMING = 2

    }
}
