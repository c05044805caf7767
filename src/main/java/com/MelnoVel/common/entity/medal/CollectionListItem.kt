/*
 * Holds an optional list of CollectionGiftItem entries, which is null by default.
 */
package com.melnovel.common.entity.medal

data class CollectionListItem(
    val giftList: List<CollectionGiftItem>? = null
)
