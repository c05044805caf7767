/*
 * Immutable data class holding one gift panel's fields together with its list of gift entries.
 */
package com.melnovel.common.entity

data class GiftPanelEntity(
    val giftAllocation: String,
    val giftIds: String,
    val giftInfos: List<GiftInfoEntity>,
    val giftPanelIcon: String,
    val giftPanelId: Long,
    val giftPanelName: String,
    val id: Long,
    val type: Long
)
