/*
 * Carries one talk post: author profile, media URLs, counts and topic, plus mutable view flags
 * that a list can change in place.
 */
package com.melnovel.found.entity

/**
 * Every parameter has a default, so a no-argument constructor exists; equals and hashCode include
 * the mutable selected and icon flags, so toggling them changes equality.
 */
data class TalkEntity(
    val age: Long = 0,
    val avatarDecoration: String? = null,
    val birthday: String = "",
    val charmLevel: Long = 0,
    var content: String = "",
    val coverImage: String? = null,
    val gameId: Long? = null, // 游戏ID
    val gender: Int = 0,
    val hasMore: Boolean = false,
    var id: Long = 0,
    var imgUrl: String? = null,
    val isBeLiked: Boolean = false,
    val isFollow: Boolean = false,
    val isOnline: Boolean = false,
    val likeTimes: Long? = null, //点赞数
    val name: String? = null,
    val operateAt: Long = 0,
    val photo: String = "",
    var photos: List<String>? = null,
    val playTimes: Long? = null, //播放数量
    val richLevel: Long = 0,
    val roomId: Long? = null,
    var soundLength: Int = 0,
    var soundUrl: String = "",
    val topicId: Long = 0,
    var typeName: String = "",
    val userId: Long = 0,
    val userName: String = "",
    var viewType: Int = 0,
    var talkListEntity: TalkListEntity? = null,
    var showLeftIcon: Boolean = false,
    var showRightIcon: Boolean = false,
    var selected: Boolean = false,  //是否选中
)
