/*
 * Immutable per-user PK contribution entry holding profile fields, levels, rank and a Long score,
 * with latestTime kept as an unparsed string.
 */
package com.melnovel.common.entity.pk

data class PkContributionInfo(
    val userId: Long,
    val userName: String,
    val gender: Int,
    val age: Int,
    val photo: String,
    val avatarDecoration: String,
    val richLevel: Int,
    val charmLevel: Int,
    val risingStarLevel: Int,
    val risingStarLevelImageSmall: String,
    val rank: Int,
    val score: Long,
    val latestTime: String
)
