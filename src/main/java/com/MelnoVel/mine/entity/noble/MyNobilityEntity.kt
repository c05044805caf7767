/*
 * Mutable nobility record; the icon may be null and the other fields default to zero.
 */
package com.melnovel.mine.entity.noble

/**
 * 贵族
 */
class MyNobilityEntity {
    var nobilityType: Int = 0
    var nobilityIcon: String? = null
    var expiredTime: Long = 0
}
