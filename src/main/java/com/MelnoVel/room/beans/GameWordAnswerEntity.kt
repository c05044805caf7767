/*
 * Mutable answer record; id starts at zero, strings empty, unselected.
 */
package com.melnovel.room.beans

class GameWordAnswerEntity {
    var id: Int = 0
    var isSelect: Boolean = false
    var answer: String = ""
    var createAt: String = ""
    var question: String = ""
}
