/*
 * Immutable holder of one game's name, icons, image strings and state, plus its GameSecondVo list.
 */
package com.melnovel.mine.entity

data class EditRoomTagEntity(
    val bigImage: String,
    val gameId: Long,
    val gameSecondVos: List<GameSecondVo>,
    val icon: String,
    val middleImage: String,
    val name: String,
    val selectIcon: String,
    val smallImage: String,
    val state: Long
)
