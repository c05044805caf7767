/*
 * Serializable record of one red packet rain period, with start and end stamps, durations, packet
 * count, a state code, tag and room ids.
 */
package com.melnovel.common.entity

import java.io.Serializable

//state 1表示准备中 2 表示开始雨了
data class RedPacketRainEntity(
    var periodId: Long,
    val startStamp: Long,
    val endStamp: Long,
    val duration: Int, //持续多长时间
    val fallDuration: Int, //落下持续多长时间
    val state: Int,
    val redNum: Int,
    var tag: Int,
    val roomList: List<Long> = ArrayList()
) : Serializable {
    /**
     * Named values for state, so callers compare against constants rather than raw numbers.
     */
    companion object {
        //等待状态
        const val STATE_READY = 1;

        //开始状态
        const val STATE_START = 2;
    }

}
