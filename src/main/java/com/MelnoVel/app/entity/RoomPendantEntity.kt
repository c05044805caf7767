/*
 * Holds a relation's id, name, level, experience points and pendant, plus the id, name and photo
 * of its owner and other user.
 */
package com.MelnoVel.app.entity

data class RoomPendantEntity(
    val id:Long,
    val relationId:Long,
    val relationName:String,
    val level:Int,
    val experiencePoints:Double,
    val pendant:String,
    val ownerId:Long,
    val ownerName:String,
    val ownerPhoto:String,
    val otherId:Long,
    val otherName:String,
    val otherPhoto:String

)
