package com.melnovel.common.entity

/**
 * A built-in emoji: its image, the name put in the text as the image source, and its text form.
 */
data class EmojiEntity(
    val resId: Int,
    val name: String,
    val text: String
)
