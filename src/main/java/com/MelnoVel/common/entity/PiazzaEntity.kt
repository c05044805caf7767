/*
 * Describes one entry of a list that mixes several kinds of items, in a single data class that
 * carries every field any kind may need. Nullable fields default to null and soundUrl defaults to
 * an empty string, so callers can leave them out. The list adapter library reads itemType to pick
 * a layout for each entry. Serializable lets instances go wherever Java serialization is used.
 */
package com.melnovel.common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Only name and titles are var and can change after construction; every other field stays fixed.
 */
data class PiazzaEntity(
    val anchorId: Long? = null,
    val anchorName: String? = null,
    val announcement: Any? = null,
    val attentionCount: Long,
    val commentTimes: Long,
    val coverImage: String,
    val coverLength: Long,
    val coverUrl: String,
    val coverWidth: Long,
    val createdAt: String,
    val gameId: Long,
    val gameName: String,
    val heat: Long,
    val id: Int,
    val isOpen: Any? = null,
    val isPk: Long,
    var name: String,
    val newCount: Long,
    val onlineCount: Long,
    val pageView: Long,
    val photo: String? = null,
    val piazzaType: Int,
    val pictureUrl: String,
    val relationName: Any? = null,
    val remark: String? = null,
    val rongChatroomId: String,
    val roomId: Long,
    val showTimes: Long,
    val showType: Int,
    val soundUrl: String = "",
    val textStr: String? = null,
    var titles: String,
    val topicName: Any? = null,
    val typeName: Any? = null,
    val updatedAt: String,
    val userId: Long? = null,
    val userInfos: Any? = null,
    val videoUrl: String? = null,
    val avatarDecoration: String,
    val content: String,
    val gender: Long? = null,
    val headPhoto: String,
    val imgUrl: String,
    val operateAt: Long,
    val playTimes: Long? = null,
    val position: Long,
    val soundLength: Int,
    val topicId: Long,
    val contentType: Int,
    val userName: String,
    val status: Int
):MultiItemEntity,Serializable{
    /**
     * Mirrors showType, which never changes, so each entry keeps one item type. An entry with
     * showType 2 reports item type 2 and gets the layout registered for 2.
     */
    override val itemType: Int
        get() = showType
}
