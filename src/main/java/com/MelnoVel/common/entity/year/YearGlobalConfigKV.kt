/*
 * Holds one global configuration record as an immutable value; only id and showFlag must be given,
 * and all other fields default to null.
 */
package com.melnovel.common.entity.year

/**
 * Dates and gift id lists stay raw strings, which this class neither parses nor validates.
 */
data class YearGlobalConfigKV(
    val delayDuration: Long? = null,
    val endDate: String? = null,
    val hitDeductBloodVal: Long? = null,
    val id: Long,
    val makeTroubleGiftIds: String? = null,
    val maxBloodVal: Long? = null,
    val newYearGiftIds: String? = null,
    val oneSecondValidClick: Long? = null,
    val showFlag: Int,
    val startDate: String? = null,
    val summonBlessingVal: Long? = null,
    val title: String? = null,
    val unitBlessingVal: Long? = null
)
