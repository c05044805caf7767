/*
 * Immutable per-user switches and two fee amounts kept as BigDecimal; every field except
 * alipayBindType, which defaults to 1, must be passed.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

data class ControlUserEntity(
    val chatGreetShowFlag: Int,//跟进入聊天页的打招呼控制
    val signContractFlag: Int,
    val receiveFlag: Int,//跟接单开关某些地方需要控制
    val firstRechargeFlag: Int,
    val withdrawFlag: Int, //跟提现开关有关系
    val alipayBindType: Int = 1,//1必须绑定，0直接进入
    val chatWatermarkFlag: Int,//1需要打水印，0不需要
    val incomeHandFee:BigDecimal,//收益手续费
    val alipayHandFee:BigDecimal//提现手续费
)
