/*
 * Maps three score placements to integer codes that differ from their ordinals.
 */
package com.melnovel.room.beans

enum class HeartBeatScoreType(val type: Int) {
    TOP_SCORE(2),
    CENTER_SCORE(1),
    BOTTOM_SCORE(3)
}
