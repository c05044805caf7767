/*
 * Pairs nullable singer and player auth info, with status codes for pending and completed auth.
 */
package com.melnovel.mine.entity

/**
 * @Description: 技能认证
 */
data class AuthEntity(
    val singerAuth: AuthInfoEntity?,
    val playerAuth: AuthInfoEntity?,
) {
    companion object {
        //认证状态：0-待认证、1-已认证完成
        const val STATUS_AUTHORIZING = 0
        const val STATUS_AUTHORIZED = 1
    }
}
