/*
 * Carries one party record with the ids of the party, room, user and game category, its images,
 * its times and two integer status fields.
 */
package com.melnovel.common.entity

/**
 * Every property is a val with no default, so callers must supply all of them.
 */
data class PartyListEntity(
    val announcement: String,
    val coverImage: String,
    val endHour: Int,
    val gameSecondIcon: String,
    val gameSecondId: Int,
    val isDel: Int,
    val partyId: Long,
    val roomCoverImage: String,
    val roomId: Long,
    val roomName: String,
    val startTime: String,
    val endTime: String,
    val state: Int,
    val userId: Long,
    val photo: String,
    val userName: String
)
