/*
 * Holds one room's listing data, where every field is nullable and defaults to null.
 */
package com.melnovel.common.entity

data class RoomList(
    val onMicNum: Long? = null,
    val roomId: Long? = null,
    val textStr: String? = null,
    val imgUrl: String? = null,
    val topicContent: String? = null,
    val userInfos: List<UserInfo>? = null
)
