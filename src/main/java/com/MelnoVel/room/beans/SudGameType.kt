/*
 * Gives each constant a game id and name; both are var, so any change is shared app-wide.
 */
package com.melnovel.room.beans

enum class SudGameType(var sudGameId: Long, var sudGameName: String) {
    LANG_REN_SHA(1472142747708284929L, "狼人杀"),
}
