package com.melnovel.mine.entity

import java.math.BigDecimal

/**
 * 徒弟奖励返回的实体类
 */
data class MasterAwardEntity(
    val list: List<MasterAwardList>,
    val totalIncome: BigDecimal
)
