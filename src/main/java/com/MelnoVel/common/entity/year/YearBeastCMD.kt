/*
 * Immutable message with a type code, period id and blessing count.
 */
package com.melnovel.common.entity.year

data class YearBeastCMD(
    val msgType: Int,
    val periodId: Long,
    val blessingNum: Long
)
