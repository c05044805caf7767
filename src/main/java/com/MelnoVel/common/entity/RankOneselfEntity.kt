/*
 * Mutable single ranking row that starts empty: strings and topPhotos start null, and every
 * numeric field starts at zero.
 */
package com.melnovel.common.entity

class RankOneselfEntity {
    var name: String? = null
    var photo: String? = null
    var score: Int = 0
    var rank: Int = 0
    var userId: Int = 0
    var roomId: Int = 0
    var privilegeNickname: Int = 0//昵称靓号
    var avatarDecoration: String? = null//头像装扮

    var userName: String? = null
    var gameId: Int = 0
    var gameName: String? = null

    var topPhotos: List<String>? = null
}
