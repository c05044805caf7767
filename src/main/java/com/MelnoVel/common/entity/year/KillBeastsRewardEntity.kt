/*
 * Immutable reward entry for one user; createTime is kept as an unparsed string.
 */
package com.melnovel.common.entity.year

data class KillBeastsRewardEntity(
        val userId: Long,
        val userName: String,
        val headImgUrl: String,
        val type: Int,
        val createTime: String
)
