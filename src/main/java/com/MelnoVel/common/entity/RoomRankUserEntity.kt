/*
 * Holds one user's row in a ranking list. Fields declared with var can be changed after
 * construction, and data-class equality compares every field.
 */
package com.melnovel.common.entity

data class RoomRankUserEntity(
    val avatarDecoration: String? = null,
    val charmLevel: Long,
    val expireTime: String? = null,
    val gender: Int,
    val photo: String? = null,
    val richLevel: Long,
    val score: String? = null,
    var status: Int = 1,
    val userId: Long,
    val userName: String,
    var risingStarLevel: Int = 0,
    var risingStarLevelImage: String? = null,
    var risingStarLevelImageSmall: String? = null,
    val age: Int,
    var imgUrl: String = "",
    var fansGroupName: String = "",
    var nobleMedal : String? = null,
    var followFlag : Boolean = false,
    var title : String = "",
    var medal : String = "",
    var privilegeNickname : Int = 0
)
