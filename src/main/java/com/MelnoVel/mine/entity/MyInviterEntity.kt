/*
 * Holds an inviter's code, display name and photo as an immutable value.
 */
package com.melnovel.mine.entity

data class MyInviterEntity(
    val inviterCode: String,
    val userName: String,
    val userPhoto: String
)
