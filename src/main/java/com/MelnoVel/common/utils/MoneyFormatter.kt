package com.melnovel.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatter {
    /** An amount as text with two decimals, cut (not rounded) after them: "12.5" gives "12.50", "3.456" gives "3.45". */
    @JvmStatic
    fun format(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return value.setScale(2, RoundingMode.DOWN).toPlainString()
    }
}
