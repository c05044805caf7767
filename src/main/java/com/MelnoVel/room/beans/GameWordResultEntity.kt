/*
 * Mutable result with correctness flag, rank, score and Int userId, all zero-initialised.
 */
package com.melnovel.room.beans

class GameWordResultEntity {
    var isRight: Boolean = false
    var rank: Int = 0
    var score: Int = 0
    var userId: Int = 0
}
