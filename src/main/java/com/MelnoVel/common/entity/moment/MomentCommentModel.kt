/*
 * Holds one comment with its id, text, string timestamp, author info and the related user ids and
 * users.
 */
package com.melnovel.common.entity.moment

data class MomentCommentModel(
    val commentId: Int,
    val commentUserIds: List<String>,
    val commentUsers: List<CommentUser>,
    val content: String,
    val createdAt: String,
    val userBasicInfoVO: UserBasicInfoVO,
    val userId: String
)
