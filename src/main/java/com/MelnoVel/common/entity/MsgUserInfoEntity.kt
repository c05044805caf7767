/*
 * Plain data holder for a user's messaging profile, carrying levels, values, chat-ban state and
 * room fields.
 */
package com.melnovel.common.entity

/**
 * Parameters with defaults may be omitted; expiredTime is the only var, so only it can change
 * after construction.
 */
data class MsgUserInfoEntity(
    val avatar: String,//头像
    val photo: String,
    val birthday: String,
    val charmLevel: Long,
    val charmValue: Long,
    val isOnline: Int = 0,
    val constellation: String? = null,
    val decoration: String? = null,
    val avatarDecoration: String? = null,
    val gameName: String? = null,
    val gender: Int,
    var expiredTime: Long = 0,
    val isBanChat: Long,//是否禁聊
    val isBanChatEndTime: Long,
    val mobile: String,
    val name: String,
    val potential: Long,
    val richLevel :Long,
    val richValue: Long,
    val sign: String,
    val userId: Long,
    val userRoomId: Long,
    val userStatus: Int,
    val vipTime: Any? = null,
)
