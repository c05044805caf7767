/*
 * Event entry whose type field serves as its multi-item view type.
 */
package com.melnovel.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class EventEntity(
    val id: Long,
    val name: String,
    val awardNum: Int,
    val receiveStatus: Int,
    val type: Int = CHRISTMAS
) : MultiItemEntity {

    /**
     * Returns type unchanged, so an event built without a type reports CHRISTMAS, 3.
     */
    override val itemType: Int
        get() = type

    companion object {
        const val CHRISTMAS = 3
        const val NEW_YEAR = 4
    }
}
