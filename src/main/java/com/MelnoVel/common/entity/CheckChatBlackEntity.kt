/*
 * Result of the block check: status starts at 0 and hint at null.
 */
package com.melnovel.common.entity

/**
 *
 * @description:檢查對方是否被拉黑狀態
 */
class CheckChatBlackEntity {
     var status = 0
     var hint: String? = null
}
