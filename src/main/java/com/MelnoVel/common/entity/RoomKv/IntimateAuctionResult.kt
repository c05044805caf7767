/*
 * Holds a boss, a user, their relation name, a day count and a code.
 */
package com.melnovel.common.entity.RoomKv

class IntimateAuctionResult {
    var bossName: String? =null
    var userName: String?= null
    var relationName: String?= null
    var bossId: Int=0
    var userId: Int=0
    var dayNum: Int =0
    var code: Int=0
}
