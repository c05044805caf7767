/*
 * Holds a receive status plus two perfect counts; receiveFlag takes a RECEIVE_FLAG_* value.
 */
package com.melnovel.common.entity

data class InfoFinishRewardEntity(
    val receiveFlag: Int,
    val myPerfectNum: Int,
    val perfectNum: Int
){
    //领取状态
    companion object {
        const val RECEIVE_FLAG_NO = 0
        const val RECEIVE_FLAG_WAIT = 1
        const val RECEIVE_FLAG_YES = 2
    }
}
