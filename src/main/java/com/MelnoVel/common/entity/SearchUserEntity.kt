/*
 * Read-only search result: user id, name, photo and avatar-decoration URL.
 */
package com.melnovel.common.entity

class SearchUserEntity(
    /**
     * 头像框url
     */
    val avatarDecoration: String,
    /**
     * 头像
     */
    val photo: String,

    val userId: Long,

    val userName: String
) {
}
