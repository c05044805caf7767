package com.melnovel.common.entity

/**
 * userId defaults to 0 when no value is given.
 */
class BlackEntity(
        val userId: Int = 0,//黑名单ID
        val userName: String,//用户名称
        val portrait: String//用户头像
)
