/*
 * Carries one piazza post's author profile, media URLs with cover dimensions, counters and
 * timestamps; nothing is defaulted, so every field must be supplied.
 */
package com.melnovel.common.entity

/**
 * Dates and timestamps are plain strings, so any parsing or ordering must happen outside this
 * class.
 */
data class PiazzaContent(
    val birthday: String,
    val commentTimes: Long,
    val coverLength: Int,
    val coverUrl: String,
    val coverWidth: Int,
    val createdAt: String,
    val gender: Int,
    val id: Long,
    val isFollow: Int,
    val name: String,
    val pageView: Long,
    val photo: String,
    val piazzaType: Int,
    val pictureUrl: String,
    val remark: String,
    val showTimes: Int,
    val soundLength: Int,
    val soundUrl: String,
    val titles: String,
    val updatedAt: String,
    val userId: Long,
    val videoUrl: String
)
