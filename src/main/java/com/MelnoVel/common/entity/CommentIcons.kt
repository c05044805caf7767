/*
 * Holds a named icon entry; commentTimes, userLastCommentRecordId and selected can change after
 * creation.
 */
package com.melnovel.common.entity

data class CommentIcons(
        val commentName: String,
        var commentTimes: Int,
        val iconUrl: String,
        val id: Int,
        var userLastCommentRecordId: Long,
        var selected: Boolean
)
