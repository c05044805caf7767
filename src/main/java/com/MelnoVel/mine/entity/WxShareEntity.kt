/*
 * Mutable share data holder; every field defaults to zero or an empty string.
 */
package com.melnovel.mine.entity

data class WxShareEntity(
    var id: Long = 0,
    var type: Int = 0,
    var title: String = "",
    var describtion: String = "",
    var icon: String = ""
)
