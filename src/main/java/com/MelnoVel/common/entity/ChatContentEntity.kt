/*
 * One chat row whose type picks its list layout.
 */
package com.melnovel.common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

public data class ChatContentEntity(
    val type: Int = AI,
    var content: String,
    var gotoType: String? = null,
    var taskId: String? = null
) :
    MultiItemEntity {

    companion object {
        const val NOTICE = 1  //提示
        const val AI = 2 //AI
        const val SELF = 3  //自己
        const val JUMP = 4  //跳转
    }

    /**
     * Returns type unchanged, so the adapter chooses a layout by the NOTICE, AI, SELF or JUMP
     * code; rows default to AI.
     */
    override val itemType: Int
        get() = type
}
