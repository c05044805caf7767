/*
 * Integer codes for an event reward's claim state, running from not claimable through received.
 */
package com.melnovel.home.entity

object EventReceiveState {
    // 0未领奖//1可领奖//2已领奖
    const val NOT_CLAIMABLE = 0

    const val CLAIMABLE = 1

    const val RECEIVED = 2
}
