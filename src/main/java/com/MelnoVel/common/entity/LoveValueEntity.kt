/*
 * Pairs a love-value ranking list with the current user's own entry.
 */
package com.melnovel.common.entity

data class LoveValueEntity(val  rankList :List<LoveValueRankEntity>,val myRank  :LoveValueRankEntity)
