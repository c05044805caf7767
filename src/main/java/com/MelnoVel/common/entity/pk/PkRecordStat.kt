/*
 * PK totals, where winRate uses BigDecimal to keep exact decimal values instead of floating-point
 * ones.
 */
package com.melnovel.common.entity.pk

import java.math.BigDecimal

data class PkRecordStat(
    val totalCount: Int, // 总PK数
    val winCount: Int, // 胜利数
    val winRate: BigDecimal // 胜率
)
