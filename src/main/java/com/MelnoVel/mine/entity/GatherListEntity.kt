package com.melnovel.mine.entity

/**
 * One gift that earned the broker money today: who sent it, the gift, when, and the earnings.
 */
data class GatherListEntity(
    var id: Long = 0,
    var userId: Long = 0,
    var userName: String? = null,
    var photo: String? = null,
    var giftName: String? = null,
    var earnings: Long = 0,
    var createdAt: String? = null
)
