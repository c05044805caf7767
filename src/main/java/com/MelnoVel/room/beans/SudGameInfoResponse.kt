/*
 * Pairs a game list with a return code and message.
 */
package com.melnovel.room.beans

data class SudGameInfoResponse(
    val ret_code: Int,
    val ret_msg: String,
    val data: SudGameListEntity
)
