/*
 * Holds one game's id, as both number and string, with its name, description and image sizes as
 * string maps, plus its modes.
 */
package com.melnovel.room.beans

data class SudGameEntity(
    val mg_id: Long,
    val mg_id_str: String,
    val name: Map<String, String>,
    val desc: Map<String, String>,
    val thumbnail332x332: Map<String, String>,
    val thumbnail192x192: Map<String, String>,
    val thumbnail128x128: Map<String, String>,
    val thumbnail80x80: Map<String, String>,
    val big_loading_pic: Map<String, String>,
    val game_mode_list: List<SudGameMode>
)
