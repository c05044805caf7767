package com.melnovel.common.entity.RoomKv

/**
 * Every field defaults to 0 or an empty string, giving a no-argument constructor.
 */
class GameWordKvInfo {
    /**
     * groudNum : 0
     * makerId : 0
     * riddleId : 0
     * stepStatus : 0
     * answer : string
     * groupCode : string
     * orderCode : string
     * question : string
     */

    var groudNum = 0
    var makerId = 0
    var riddleId = 0
    var stepStatus = 0
    var answer = ""
    var groupCode = ""
    var orderCode = ""
    var question = ""
}
