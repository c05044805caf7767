/*
 * Groups a gift's id, name and icon with a mutable list of UserList entries; each field is
 * nullable and defaults to null.
 */
package com.melnovel.common.entity.medal

data class GiftUserList(
    val giftId: Long? = null,
    val giftName: String? = null,
    val giftIcon: String? = null,
    val userList: MutableList<UserList>? = null
)
