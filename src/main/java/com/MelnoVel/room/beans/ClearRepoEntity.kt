/*
 * Holds one user's display data; selectOne is fixed while profile fields stay mutable.
 */
package com.melnovel.room.beans

data class ClearRepoEntity(
    val userId: Long,
    var gender: Int,
    var photo: String,
    var name: String,
    val selectOne: Boolean
)
