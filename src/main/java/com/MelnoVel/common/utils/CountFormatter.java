/*
 * Shortens counts for display: values above 9999 are divided by 10000 to two decimals and get a
 * "w" or "万" suffix, while smaller ones print as whole numbers. The three formatters differ only
 * in rounding mode and suffix, and format and formatGoldNum both delegate to the truncating one.
 */
package com.melnovel.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountFormatter {

    public static String formatCount(double count) {
        if ((count > 9999)) {
//            大于10000
            BigDecimal amount = new BigDecimal(count);
            BigDecimal tenThousand = new BigDecimal(10000);
            // Scale 2 with HALF_UP: 12345 gives 1.2345, printed "1.23w", while 12355 gives
            // "1.24w".
            String result = amount.divide(tenThousand, 2, RoundingMode.HALF_UP).toString();
            return result + "w";
        } else {
            // The int cast drops any fraction, so 99.7 prints as "99".
            return String.valueOf((int) count);
        }
    }


    public static String formatCountTruncated(long count) {
        if ((count > 9999)) {
//            大于10000
            BigDecimal amount = new BigDecimal(count);
            BigDecimal tenThousand = new BigDecimal(10000);
            String result = amount.divide(tenThousand, 2, RoundingMode.DOWN).toString();
            return result + "w";
        } else {
            return String.valueOf(count);
        }
    }


    public static String formatCountRounded(long count) {
        if ((count > 9999)) {
//            大于10000
            BigDecimal amount = new BigDecimal(count);
            BigDecimal tenThousand = new BigDecimal(10000);
            // HALF_DOWN rounds to the nearest value but moves exact halves down: 12350 gives
            // "1.23万" and 12351 gives "1.24万".
            String result = amount.divide(tenThousand, 2, RoundingMode.HALF_DOWN).toString();
            return result + "万";
        } else {
            return String.valueOf((int) count);
        }
    }

    /** Counts and gold amounts in the short form of formatCountTruncated: 12399 gives "1.23w". */
    public static String format(long count) {
        return formatCountTruncated(count);
    }

    public static String formatGoldNum(long count) {
        return formatCountTruncated(count);
    }

}
