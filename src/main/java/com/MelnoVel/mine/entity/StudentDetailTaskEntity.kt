/*
 * Immutable progress record for one task; every field has a default, so construction may omit any.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class StudentDetailTaskEntity(
        val alreadyTotal: Int = 0,
        val awardNum:BigDecimal?=null,
        val finishDate: String?=null,
        val name: String="",
        val needTotal: Int=0
)
