/*
 * Defines integer codes that distinguish piazza display kinds.
 */
package com.melnovel.common.entity

class PiazzaShowType {
    /**
     * These are compile-time constants, so they are inlined where referenced.
     */
    companion object {
        const val TYPE_PIAZZA = 1
        const val TYPE_COMMON_ROOM = 2
        const val TYPE_PIAZZA_TALK = 3
    }
}
