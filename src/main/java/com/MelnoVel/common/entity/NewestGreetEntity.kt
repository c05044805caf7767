/*
 * Immutable record pairing a user id with text content, an image URL, a sound URL and the sound's
 * length.
 */
package com.melnovel.common.entity

data class NewestGreetEntity (
    val userId: Long,
    val content: String,
    val imgUrl: String,
    val soundUrl: String,
    val soundLength: Int
)
