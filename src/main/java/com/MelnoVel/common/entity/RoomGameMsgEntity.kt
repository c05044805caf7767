/*
 * Mutable holder where animId stays null until set, while res is never null.
 */
package com.melnovel.common.entity

class RoomGameMsgEntity {
    var animId: Int? = null
    var res: String = ""
}
