/*
 * Wraps an optional gift list, which is null when not supplied.
 */
package com.melnovel.common.entity

data class AIPrizeWheelEntity(
    val gifts:List<LuckyResultEntity>? = null
)
