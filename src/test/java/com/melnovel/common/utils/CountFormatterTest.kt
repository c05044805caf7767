package com.melnovel.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The count shown on gift, love-value and PK labels: plain below 10000, in ten-thousands above it. */
class CountFormatterTest {

    @Test
    fun countsAboveTenThousandAreShownInTenThousandsWithTheirOwnRounding() {
        assertEquals("9999", CountFormatter.formatCount(9999.0))
        assertEquals("123", CountFormatter.formatCount(123.9))
        assertEquals("1.24w", CountFormatter.formatCount(12355.0))
        assertEquals("1.23w", CountFormatter.formatCountTruncated(12399))
        assertEquals("1.23万", CountFormatter.formatCountRounded(12350))
        assertEquals("1.24万", CountFormatter.formatCountRounded(12351))
    }
}
