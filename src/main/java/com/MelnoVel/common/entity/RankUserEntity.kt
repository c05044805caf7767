/*
 * Mutable ranking list row like RankOneselfEntity, adding gapToPrevScore and privilegeHideRanking,
 * with gameId as Long instead of Int; fields start null or zero.
 */
package com.melnovel.common.entity

class RankUserEntity {
    var name: String? = null
    var photo: String? = null
    var score: Int = 0
    var roomId: Int = 0
    var rank: Int = 0
    var gapToPrevScore: Int = 0
    var userId: Int = 0
    var gameId: Long = 0

    var privilegeNickname: Int = 0//昵称靓号
    var privilegeHideRanking: Int = 0//隐藏排名
    var avatarDecoration: String? = null//头像装扮

    var userName: String? = null
    var gameName: String? = null

    var topPhotos: List<String>? = null

}
