/*
 * Immutable record pairing the sender and receiver of one confession, with their profile details.
 */
package com.melnovel.room.beans

data class LatestConfessionEntity(
    val id: Long,
    val remoteId: Long,
    val remoteGender: Int,
    val remoteName: String,
    val remotePhoto: String,
    val sendId: Long,
    val sendGender: Int,
    val sendName: String,
    val sendPhoto: String
)
