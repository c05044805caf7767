package com.melnovel.common.entity.moment

/**
 * 用户基础数据类
 */
data class UserBasicInfoVO(
    val age: Int = 0,
    val avatarDecoration: String = "",
    val charmLevel: String = "",
    val constellation: String = "",
    val experiencePoints: Any? = null,
    val gender: Int = 0,
    val hometown: String = "",
    val isHalf: Any? = null,
    val name: String = "",
    val photo: String = "",
    val relationDayStr: String = "",
    val relationIcon: String = "",
    val richLevel: String = "",
    val risingStarLevel: Long = 0,
    val risingStarLevelImage: String = "",
    val risingStarLevelImageSmall: String = "",
    val singerLevel: String = "",
    val userId: Long = 0,
    val nation: String = "",
    val medalUrl: String = "",
    val userName: String = "",
)
