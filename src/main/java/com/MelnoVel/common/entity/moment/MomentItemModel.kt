/*
 * Holds one moment post with its author, room, tags and media.
 */
package com.melnovel.common.entity.moment

import java.util.ArrayList

/**
 * Only the counts and likeFlag are var, and data-class equality includes them, so updating one
 * changes equals.
 */
data class MomentItemModel(
    val contentId: Long,
    var commentNum: Int,
    val content: String = "",
    var likeNum: Int,
    var shareNum: Int,
    val createdAt: String = "0",
    var likeFlag: Boolean = false,
    val resourceUrls: ArrayList<String>? = null,
    val roomVO: MomentRoomBean? = null,
    val tags: ArrayList<String>? = null,
    val type: Int,
    val status: Int = 2,
    val userBasicInfoVO: UserBasicInfoVO? = null,
)
