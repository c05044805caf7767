/*
 * Carries a list of ranking entries plus one separate entry, myRank, of the same type.
 */
package com.melnovel.mine.entity

data class LoveRankEntity(
    val userRankList: List<LoveRankInfoEntity>,
    val myRank: LoveRankInfoEntity
)
