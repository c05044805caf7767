package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/** A count in units of ten thousand, two decimals cut off (12399 gives "1.23"); callers add the "w". */
object NumberFormatUtils {
    @JvmStatic
    fun format(count: Number): String =
        BigDecimal(count.toString()).divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString()

    @JvmStatic
    fun toTenThousands(count: Number): String = format(count)

    /** The same ten-thousands figure under the names its other callers use. */
    @JvmStatic
    fun formatInTenThousands(count: Number): String = format(count)

    @JvmStatic
    fun formatNumber(count: Number): String = format(count)

    @JvmStatic
    fun formatTenThousand(count: Number): String = format(count)

    @JvmStatic
    fun formatCompact(count: Number): String = format(count)

    @JvmStatic
    fun formatRank(count: Number): String = format(count)

    @JvmStatic
    fun formatDecimal(count: Number): String = format(count)

    @JvmStatic
    fun formatLong(count: Number): String = format(count)

    /** A money amount (a number or its text) with two decimals, cut after them: "12.5" gives "12.50". */
    @JvmStatic
    fun formatAmount(amount: Any?): String = com.melnovel.common.utils.MoneyFormatter.format(amount?.toString())

    /** The same amount without trailing zeros: "12.50" gives "12.5", "3.00" gives "3". */
    @JvmStatic
    fun formatAmountPlain(amount: Any?): String =
        BigDecimal(formatAmount(amount)).stripTrailingZeros().toPlainString()
}
