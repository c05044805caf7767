/*
 * Every field has a default, so MedalUser() builds an empty record with id zero.
 */
package com.melnovel.common.entity.medal

data class MedalUser(
    val createdAt: String? = null,
    val id: Int = 0,
    val name: String? = null,
    val photo: String? = null,
    val userId: Long? = null
)
