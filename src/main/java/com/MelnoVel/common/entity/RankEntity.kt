/*
 * Pairs one RankOneselfEntity with a list of RankUserEntity rows; both start null.
 */
package com.melnovel.common.entity

class RankEntity {
    var rankUserVO: RankOneselfEntity? = null
    var rankUserVOList: ArrayList<RankUserEntity>? = null
}
