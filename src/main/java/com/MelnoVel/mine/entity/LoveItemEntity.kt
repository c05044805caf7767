/*
 * Pairs an integer id with an integer resource value, both non-null.
 */
package com.melnovel.mine.entity

data class LoveItemEntity(
    val id: Int,
    val resource: Int,
)
