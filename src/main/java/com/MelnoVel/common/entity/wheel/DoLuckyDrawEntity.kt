/*
 * Holds one draw result as immutable values; every field is non-nullable, so each must be
 * supplied.
 */
package com.melnovel.common.entity.wheel

data class DoLuckyDrawEntity(
    val cashSum: Double,
    val id: Long,
    val name: String,
    val num: Double,
    val remainTimes: Int,
    val tadpoleBalance: Long,
    val totalIncome: Double,
    val type: Int,
    val url: String
)
