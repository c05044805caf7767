/*
 * Immutable user summary whose every property is nullable and defaults to null.
 */
package com.melnovel.common.entity

data class UserInfo(
    val age: Long? = null,
    val avatarDecoration: String? = null,
    val gender: Long? = null,
    val photo: String? = null,
    val userId: Long? = null
)
