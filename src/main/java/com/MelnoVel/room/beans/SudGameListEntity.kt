/*
 * Holds the list of game entries carried by a response.
 */
package com.melnovel.room.beans

data class SudGameListEntity(
    val mg_info_list: List<SudGameEntity>
)
