/*
 * Records one joined fans group; only wear and imgUrl are mutable, defaulting to 0 and an empty
 * string.
 */
package com.melnovel.common.entity.AnchorRoom

data class MyJoinedFansGroupEntity(
    val avatarDecoration: String? = null,
    val fansGroupName: String? = null,
    val photo: String? = null,
    val roomId: Long? = null,
    val userId: Long? = null,
    var wear: Long = 0 ,
    var imgUrl: String = ""
)
