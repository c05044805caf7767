/*
 * Describes one game mode: a mode number, three int arrays and a rule string.
 */
package com.melnovel.room.beans

data class SudGameMode(
    val mode: Int,
    val count: IntArray,
    val team_count: IntArray,
    val team_member_count: IntArray,
    val rule: String
)
