/*
 * Value holder wrapping a single BigDecimal amount, which is required and non-null.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class TaskAwardEntity(
        val amount: BigDecimal
)
