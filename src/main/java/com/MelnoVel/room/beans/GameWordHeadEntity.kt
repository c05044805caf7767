/*
 * Mutable user entry; only head is nullable, yet it starts empty.
 */
package com.melnovel.room.beans

class GameWordHeadEntity {
    var gender: Int = 0
    var isSelect: Boolean = false
    var userId: Long = 0
    var head: String? = ""
    var name: String = ""
}
