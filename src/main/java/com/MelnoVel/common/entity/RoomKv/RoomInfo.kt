/*
 * Immutable room snapshot; no field has a default, so every value, including both sets of game id,
 * type and name, must be given at construction.
 */
package com.melnovel.common.entity.RoomKv

data class RoomInfo(
    val announcement: String,
    val bgImgId: Long,
    val bgUrl: String,
    val gameId: Int,
    val gameName: String,
    val roomId: Int,
    val roomName: String,
    val sudGameId: String,
    val sudGameType: Int,
    val sooFunGameId: String,
    val sooFunGameType: Int,
    val sooFunGameName: String,
    val sooFunGameUrl: String
)
