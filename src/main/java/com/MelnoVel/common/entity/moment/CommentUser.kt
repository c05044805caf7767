/*
 * Immutable record of a comment user's name, string id and integer gender code.
 */
package com.melnovel.common.entity.moment

data class CommentUser(
    val name: String,
    val userId: String,
    val gender: Int
)
