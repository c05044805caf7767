/*
 * Compile-time integer constants naming the three review states used in status comparisons.
 */
package com.melnovel.common.entity

/**
 * 审核状态
 * 0待审核，1没通过，2通过
 */
object AvatarStatus{
    const val WAIT = 0
    const val FORBIDDEN = 1
    const val NORMAL = 2
}
