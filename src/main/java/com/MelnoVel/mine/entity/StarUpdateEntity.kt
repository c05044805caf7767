package com.melnovel.mine.entity

/**
 * One spending record of a signed singer: who, how many diamonds ("贝壳") were spent, and when.
 */
data class StarUpdateEntity(
    var id: Long = 0,
    var userId: Long = 0,
    var userName: String? = null,
    var photo: String? = null,
    var consumptionDiamondNum: Long = 0,
    var createdAt: String? = null
)
