/*
 * Mutable holder whose four properties start as false, false, 0 and an empty string.
 */
package com.melnovel.common.entity

class WXSignRedPacketDataEntity {
    var isSign = false
    var isBindWechat = false
    var roomId: Int = 0
    var amount: String = ""
}
