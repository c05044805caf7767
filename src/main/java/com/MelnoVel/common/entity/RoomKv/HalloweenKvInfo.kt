/*
 * Holds a start time, an end time and a total blood value, all starting at zero.
 */
package com.melnovel.common.entity.RoomKv

class HalloweenKvInfo {

    var startTime: Long = 0
    var endTime: Long = 0
    var totalBloodVal: Int = 0

}
