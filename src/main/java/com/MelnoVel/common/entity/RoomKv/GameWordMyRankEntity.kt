/*
 * Mutable holder for one user's rank, score and Long userId, all starting at zero.
 */
package com.melnovel.common.entity.RoomKv

class GameWordMyRankEntity {
    /**
     * rank : 0
     * score : 0
     * userId : 0
     */

    var rank = 0
    var score = 0
    var userId: Long = 0
}
