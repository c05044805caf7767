/*
 * Holds an invite's user id, name and photo plus a Long expire time.
 */
package com.MelnoVel.app.entity

data class RoomInviteEntity(
    val userId:Long,
    val userName:String,
    val photo:String,
    val expireTime:Long
)
