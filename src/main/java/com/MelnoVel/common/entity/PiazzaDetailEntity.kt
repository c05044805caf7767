/*
 * Bundles a post's content with its comment icons and room data.
 */
package com.melnovel.common.entity

/**
 * When onlineStatus is not supplied, it defaults to 0.
 */
data class PiazzaDetailEntity(
    val commentIcons: List<CommentIcons>,
    val piazzaContent: PiazzaContent,
    val roomVO: RoomVO,
    val onlineStatus: Int = 0
)
