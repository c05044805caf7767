/*
 * Holds the description of one room: its host, cover and border images, game, heat and online
 * counts, user list and secondary game identifiers. It is a plain value holder with no behaviour
 * of its own.
 */
package com.melnovel.common.entity

/**
 * Every property has a default, so a room can be built from any subset of fields; for example
 * RoomInfoEntity(roomId = 5) leaves the other fields null, and gameType and gameSecondId at 0. The
 * generated equals, hashCode and copy cover all properties, including userInfos.
 */
data class RoomInfoEntity(
    val anchorId: Long? = null,
    val anchorName: String? = null,
    val coverImage: String? = null,
    val roomBorder: String? = null,
    val gameId: Long? = null,
    val gameName: String? = null,
    val heat: Long? = null,
    val isPk: Int? = null,
    val name: String? = null,
    val newCount: Long? = null,
    val onlineCount: Long? = null,
    val relationName: String? = null,
    val rongChatroomId: String? = null,
    val roomId: Long? = null,
    val textStr: String? = null,
    val topicName: String? = null,
    val typeName: String? = null,
    val userInfos: List<UserInfo>? = null,

    val gameType: Int = 0,

    //二级游戏id
    val gameSecondId: Int = 0,

    //二级游戏名称
    val gameSecondName: String? = null,

    //二级游戏icon
    val gameSecondIcon: String? = null,

    //sud游戏ID
    val sudGameId: String? = null,

    //sud游戏名称
    val sudGameName: String? = null,

    //soofun游戏ID
    val sooFunGameId: String? = null,

    //soofun游戏名称
    val sooFunGameName: String? = null
)
