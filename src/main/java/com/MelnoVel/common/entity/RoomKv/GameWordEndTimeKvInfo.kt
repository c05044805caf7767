/*
 * Mutable holder for two Long times, each zero until assigned.
 */
package com.melnovel.common.entity.RoomKv

class GameWordEndTimeKvInfo {
    var currTime: Long = 0
    var endTime: Long = 0
}
