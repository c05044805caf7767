/*
 * Mutable friend record that starts empty and is filled in field by field; its strings start as
 * null, its numbers at zero and isSelect as false.
 */
package com.melnovel.common.entity

class FriendEntity {
    var avatarDecoration: String? = null
    var gameId: String? = null
    var gameName: String? = null
    var isSelect: Boolean = false
    var onlineTimeStr: String? = null
    var photo: String? = null
    var privilegeNickname: Int = 0
    var remoteId: Int = 0
    var roomId: String? = null
    var userId: Int = 0
    var userName: String? = null
}
