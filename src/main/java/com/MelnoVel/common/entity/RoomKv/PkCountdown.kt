/*
 * Holds an end time and a current time; because both setters are private, only this class assigns
 * them.
 */
package com.melnovel.common.entity.RoomKv

class PkCountdown {
    var endTime: Long = 0
        private set
    var currTime: Long = 0
        private set
}
