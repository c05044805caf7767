/*
 * Immutable reward entry; the award amount is kept as a string.
 */
package com.melnovel.room.beans

data class RedRainRewardEntity(val awardType: Int, val awardName: String, val awardNum: String, val awardUrl: String)
