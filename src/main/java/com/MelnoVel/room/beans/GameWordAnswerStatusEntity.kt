/*
 * Holds one mutable integer status, which is zero by default.
 */
package com.melnovel.room.beans

class GameWordAnswerStatusEntity {
    var status: Int = 0
}
