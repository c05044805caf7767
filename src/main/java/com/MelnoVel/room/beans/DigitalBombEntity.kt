package com.melnovel.room.beans

import com.melnovel.common.entity.DigitalBombUserEntity

data class DigitalBombEntity(
    val periodId: Int, //本期ID
    val bombMinNum: Int, //炸弹下线
    val bombMaxNum: Int, //炸弹上限
    val state: Int,  //状态
    val userList: List<DigitalBombUserEntity> //用户列表
){
    /**
     * Allowed values for state, from 1 to 3; END also covers settlement.
     */
    companion object{
        const val START = 1 // 开始
        const val PLAYING = 2 // 游戏中
        const val END = 3 // 结束(结算中)

    }
}
