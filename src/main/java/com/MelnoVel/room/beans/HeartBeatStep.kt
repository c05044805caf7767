/*
 * Ordered heartbeat stages, each paired with a fixed integer code.
 */
package com.melnovel.room.beans

enum class HeartBeatStep(val value: Int) {
    INIT(0), WAIT(1), HEART_BEAT(2), SUCCESS(3);

}
