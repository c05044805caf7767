/*
 * Immutable pair of Booleans for RTC push and receive state, compared by value.
 */
package com.melnovel.room.beans

data class SubGamePlayerRtcStateInfo(
    val isPushOn: Boolean,      // rtc推流是否正常
    val isReceiveOn: Boolean    // 是否接收到rtc推流
)
