/*
 * Result of the chat permission check: status starts at 0 and hint at null.
 */
package com.melnovel.common.entity

/**
 *
 * @description:检查是否有权限和对方聊天
 */
class CheckChatEntity {
    var status = 0
    var hint: String? = null
}
