/*
 * Holds a match profile; every field has a default, so a no-argument construction gives age 0 and
 * null for the rest.
 */
package com.melnovel.common.entity.match

data class MatchEntity(
    val age: Int = 0,
    val avatar: String? = null,
    val constellation: String? = null,
    val name: String? = null,
    val userId: Long? = null
)
