package com.melnovel.common.entity

import java.io.Serializable

/**
 * @class describe 福利派送礼物实体类
 */
data class WelfareGoodsEntity(
    var periodId: Int,  // 场次id
    val startStamp: Long,  // 开始时间
    val endStamp: Long,  // 结束时间
    val duration: Int,  // 自动开抢时间
    val fallDuration: Int,  // 掉落时长
    val state: Int,  // 状态
    val num: Int, // 抢获数量
    val userId: Long,  // 获取用户ID
    val userName: String,  // 获取用户昵称
    val photo: String,  // 获取用户头像地址
    val goodsId: Int,  // 商品id
    val pic: String,  // 商品图标
    val goodsName: String,  // 商品名称

    var tag: Int  // 标记开奖状态，0表示未开奖，1表示开奖
) : Serializable {
    /**
     * Named values for state. Draw status is kept separately in tag, where 0 means not drawn and 1
     * means drawn.
     */
    companion object {
        const val STATE_READY = 1
        const val STATE_START = 2
    }
}
