/*
 * Wraps a nullable list of GameWordMyRankEntity scores; null differs from an empty list.
 */
package com.melnovel.common.entity.RoomMsg

import com.melnovel.common.entity.RoomKv.GameWordMyRankEntity

import java.util.ArrayList

class RoomGameRankMsgEntity {
    var userScores: ArrayList<GameWordMyRankEntity>? = null
}
