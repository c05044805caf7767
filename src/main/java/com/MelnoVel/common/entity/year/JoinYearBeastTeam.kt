/*
 * Records one user joining a room's team; roomId is an Int while userId is a Long.
 */
package com.melnovel.common.entity.year

data class JoinYearBeastTeam(
        val createdAt: String,
        val id: Long,
        val joinDate: String,
        val roomId: Int,
        val roomName: String,
        val userId: Long
)
