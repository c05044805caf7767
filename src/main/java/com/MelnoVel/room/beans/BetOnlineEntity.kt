package com.melnovel.room.beans

/**
 * Holds a user's id, photo and name, as kept in BetGiftEntity.betUserList.
 */
data class BetOnlineEntity(

    val userId: Int,
    val photo: String,
    val name: String
)
