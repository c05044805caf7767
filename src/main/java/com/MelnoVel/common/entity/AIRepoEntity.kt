/*
 * Holds one row of a multi-type list; the mutable type field picks how a MultiItemEntity-based
 * adapter renders the row, and isSelected tracks whether it is chosen.
 */
package com.melnovel.common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AIRepoEntity(
    var type: Int = 0,
    var title: String? = null,
    val giftId: Long = 0,
    val giftIcon: String? = null,
    val giftName: String? = null,
    val defName: String? = null,
    val giftNum: Int = 0,
    val originalNum: Int = 0,
    val followFlag: Int = 0,
    val feedFlag: Int = 0,
    val giftEffect: String? = null,
    val level: Int = 0,
    val giftAttr: Int = 1,
    val experiencePoints: Long = 0,
    val currencyType: Int = 1,
    val initFlag: Int = 0,
    val expiredTime: Long = 0,
    val price: Long = 0,

    var isSelected: Boolean = false
) : MultiItemEntity {
    /**
     * Returns type as-is, so reassigning type changes the view type; the companion codes run from
     * 0 (GIFT) to 4 (NO_DATA).
     */
    override val itemType: Int
        get() = type

    companion object {
        const val GIFT = 0
        const val TITLE = 1
        const val FEED = 2
        const val MORE = 3
        const val NO_DATA = 4
    }

}
