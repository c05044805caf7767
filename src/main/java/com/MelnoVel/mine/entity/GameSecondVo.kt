/*
 * Immutable value holding a game entry's ids, icon, names, sort order and state codes.
 */
package com.melnovel.mine.entity

data class GameSecondVo(
    val gameId: Long,
    val gameSecondId: Long,
    val icon: String,
    val name: String,
    val secondName: String,
    val sort: Long,
    val state: Long,
    val status: Long
)
