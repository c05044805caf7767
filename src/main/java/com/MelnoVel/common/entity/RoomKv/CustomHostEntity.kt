/*
 * Immutable host profile; every field has a default, so it can be built without arguments.
 */
package com.melnovel.common.entity.RoomKv

data class CustomHostEntity(
    val userId: Long=0,      // 用户ID
    val userName: String = "",       // 用户昵称
    val photo: String="" ,          // 头像URL
    val gender: Int = 0            // 性别
)
