/*
 * Mutable holder that pairs an optional user with optional message content; both fields start null
 * until assigned.
 */
package com.melnovel.common.entity

class RoomAtMsgEntity {
    var userData: UserInfoEntity? = null
    var content: String? = null
}
