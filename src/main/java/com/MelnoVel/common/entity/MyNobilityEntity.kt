/*
 * Mutable nobility status holder; every field starts at zero or null.
 */
package com.melnovel.common.entity

//贵族等级权益
class MyNobilityEntity {
    var expiredTime: Long = 0 //贵族到期时间
    var nobilityIcon: String? = null //贵族图标
    var nobilityType = 0
}
