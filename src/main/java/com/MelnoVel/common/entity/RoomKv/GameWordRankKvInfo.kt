package com.melnovel.common.entity.RoomKv

/**
 * Same fields as GameWordMyRankEntity, plus userName and photo for display.
 */
class GameWordRankKvInfo {
    /**
     * rank : 0
     * score : 0
     * userId : 0
     * userName : string
     * photo : string
     */

    var rank = 0
    var score = 0
    var userId: Long = 0
    var userName = ""
    var photo = ""
}
