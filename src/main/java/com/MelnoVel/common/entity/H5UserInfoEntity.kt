/*
 * Immutable snapshot of a user's profile and room fields, compared by content.
 */
package com.melnovel.common.entity

/**
 * Every parameter has a default, so callers may pass only the fields they know.
 */
data class H5UserInfoEntity(val nickname: String = "",
                            val userName: String = "",
                            val avatar: String = "",
                            val level: Int = 0,
                            val openId: String = "",
                            val sex: Int = 0,
                            val roomOwner: Int = 0,
                            val roomId: Int = 0,
                            val roomName: String = "",
                            val roomAvatar: String = "")
