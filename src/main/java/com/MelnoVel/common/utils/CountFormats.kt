package com.melnovel.common.utils

/** The short count form of [CountFormatter.formatCountTruncated], as a function and as an extension of Long. */
fun formatCountTruncated(count: Long): String = CountFormatter.formatCountTruncated(count)

@JvmName("formatCountTruncatedOf")
fun Long.formatCountTruncated(): String = CountFormatter.formatCountTruncated(this)
