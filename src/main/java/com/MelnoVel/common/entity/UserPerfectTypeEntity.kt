/*
 * Pairs a type with a perfectNum. The type is meant to be one of the TYPE_ constants below, which
 * run from 1 to 8.
 */
package com.melnovel.common.entity

data class UserPerfectTypeEntity(
    val type: Int,
    val perfectNum: Int
) {
    /**
     * Compile-time ints, so they can be used in when branches.
     */
    companion object {
        const val TYPE_AVATAR = 1//头像
        const val TYPE_BIRTHDAY = 2//生日
        const val TYPE_EMAIL = 3//邮箱
        const val TYPE_LOCATION = 4//位置
        const val TYPE_SIGN = 5//个人签名
        const val TYPE_MY_SOUND = 6//我的声音
        const val TYPE_LABEL = 7//标签
        const val TYPE_PHOTO_WALL = 8//相册
    }
}
