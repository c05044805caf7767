/*
 * Holds a single lock status code, which defaults to 0.
 */
package com.melnovel.common.entity.medal

data class CollectionGiftItem(
    val lockStatus: Int = 0,
)
