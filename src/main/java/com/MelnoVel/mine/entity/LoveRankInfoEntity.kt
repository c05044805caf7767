/*
 * One ranking entry linking an owner and an other party, each with id, name, photo and gender,
 * plus score and rank.
 */
package com.melnovel.mine.entity

data class LoveRankInfoEntity(
    val id: Long,
    val ownerId: Long,
    val ownerName: String,
    val ownerPhoto: String,
    val ownerGender: Int,
    val otherId: Long,
    val otherName: String,
    val otherPhoto: String,
    val otherGender: Int,
    val score: Long,
    val rank: Int,
    val relationDays: Int,
    val createdAt: String
)
