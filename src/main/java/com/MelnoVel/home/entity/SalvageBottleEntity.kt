/*
 * Holds one bottle's fields with empty or zero defaults; the numeric fields have private setters,
 * so outside code can only read them, and isPlaying is the one field any caller can change.
 */
package com.melnovel.home.entity

class SalvageBottleEntity {
    val content: String = ""

    val imgUrl: String = ""

    val soundUrl: String = ""

    val userName: String = ""

    var age: Long = 0L
        private set

    val photo: String = ""

    var gender: Long = 0L
        private set

    val hometown: String = ""

    var soundLength: Int = 0
        private set

    var freeGainNumber: Long = 0L
        private set

    var userGainPaperLimit: Long = 0L
        private set

    var userId: Long = 0L
        private set

    val constellation: String = ""

    var driftBottleId: Int = 0
        private set

    var num: Int = 0
        private set

    var isPlaying = false
}
