/*
 * Plain mutable data holder for one user's entry in a noble ranking; it has no logic.
 */
package com.melnovel.mine.entity.noble

/**
 * Every field is non-null, so each value must be supplied when building an entry.
 */
data class NobleRankEntity(
    var userId: Long,
    var userName: String,
    var photo: String,
    /**
     * 头像挂件
     */
    var avatarDecoration: String,



    var goodsLevel: Int,
    var expiredTime: Long,
    var rank: Int,
    var nobilityType: Int,
    var nobilityIcon : String
)
