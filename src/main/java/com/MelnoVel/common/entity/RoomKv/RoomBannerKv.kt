/*
 * Room banner record: outside code can read every field but cannot assign any of them.
 */
package com.melnovel.common.entity.RoomKv

class RoomBannerKv {
    var bannerId: Int = 0
        private set
    val name: String = ""
    val packageType: String = ""
    val outUrl: String = ""
    var pic: String? = null
        private set
    var goto1: Int = 0 // 跳转类型
        private set
}
