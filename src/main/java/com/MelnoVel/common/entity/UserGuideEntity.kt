/*
 * Guide step data, with the red envelope amount held as an exact BigDecimal.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

data class UserGuideEntity(
    val countDownTime: Int,
    val step: Int,
    val goldNum: Int,
    val nextStep: Int,
    val redEnvelopeAmount: BigDecimal
)
