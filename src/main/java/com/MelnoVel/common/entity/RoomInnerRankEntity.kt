package com.melnovel.common.entity

/**
 *房间内排行榜
 */
data class RoomInnerRankEntity(
    val age: Int,
    val avatarDecoration: String,
    val charmLevel: Long,
    val gender: Int,
    val photo: String,
    val richLevel: Long,
    val score: Long,
    val userId: Long,
    val userName: String,
    var risingStarLevel: Int = 0,
    var risingStarLevelImage: String? = null,
    var risingStarLevelImageSmall: String? = null,
    var imgUrl: String,
    var fansGroupName: String,
    var nobleMedal: String? = null,
    var followFlag: Boolean = false,
    var title: String = "",
    var medal: String = "",
    var privilegeNickname: Int = 0
)
