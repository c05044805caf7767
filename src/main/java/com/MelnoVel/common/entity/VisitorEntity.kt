/*
 * Data class for one visitor record; equality, hashCode and copy use all fourteen constructor
 * properties.
 */
package com.melnovel.common.entity

/**
 * Only createTime and roomId have no defaults; privilegeNickname is the one var, starting at 0.
 */
data class VisitorEntity(
    val avatar: String? = null,
    val birthday: String? = null,
    val charmLevel: Long? = null,
    val createTime: Long,
    val decoration: String? = null,
    val expiredTime: Any? = null,
    val gender: Int? = null,
    val goodsLevel: Any? = null,
    val isOnline: Any? = null,
    val name: String? = null,
    val richLevel: Long? = null,
    val roomId: Long,
    val userId: Long? = null,
    var privilegeNickname:Int = 0
)
