/*
 * Holds one's own rank entry plus the user rank list; both start null until assigned.
 */
package com.melnovel.common.entity

import java.util.ArrayList

class MedalRankEntity {
    var myRank: RankOneselfEntity? = null
    var userRankList: ArrayList<RankUserEntity>? = null
}
