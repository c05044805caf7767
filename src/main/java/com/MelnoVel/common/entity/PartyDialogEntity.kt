/*
 * Holds one party's room, host user, game category, time window and announcement, together with
 * two fixed text values.
 */
package com.melnovel.common.entity

/**
 * Every property except tipText and btnText is a var and can change after construction, which also
 * changes the generated equals and hashCode.
 */
data class PartyDialogEntity(
    var roomId: Long,
    var roomName: String,
    var coverImage: String,
    var roomCoverImage: String,
    var userName: String,
    var userAvatar: String,
    var gameSecondId: Int,
    var icon: String,
    var startTime: String,
    var endTime: String,
    var announcement: String,
    val tipText: String,
    val btnText: String
)
