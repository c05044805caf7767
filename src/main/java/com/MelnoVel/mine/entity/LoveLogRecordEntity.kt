/*
 * Immutable log entry of a note between a sender and a remote user, with each side's id, name and
 * gender.
 */
package com.melnovel.mine.entity

data class LoveLogRecordEntity(
    val createdAt: String,
    val id: Long,
    val note: String,
    val noteType: Int,
    val remoteGender: Int,
    val remoteId: Long,
    val remoteName: String,
    val sendGender: Int,
    val sendId: Long,
    val sendName: String,
    val sendPhoto: String,
    val userRelationId: Long
)
