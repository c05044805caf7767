/*
 * Describes one gift option as a list item, and itemType hands itemViewType to a multi-type
 * adapter so each gift picks its row layout. Most fields are mutable, but id can only be set
 * inside the class and several display strings stay empty.
 */
package com.melnovel.common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class GiftInfoEntity : MultiItemEntity {
    var id: Long = 0
        private set
    var type = 0L
    var giftId: Long = 0
    var giftName = ""
    val giftEffect = ""
    var giftIcon = ""
    var price: Long = 0
    var itemViewType = 0
    val giftCorner = ""

    var critCount = 0
    var giftNum = 0

    var feedFlag = 0

    var randomGiftFlag = 0
    var isSelected = false
    var level = 0
    var followFlag = 0
    var relationLevelName = ""
    var giftCornerName = ""
    var tag = ""
    var currencyType = 1
    val magicEffect = ""
    val loveGiftBg = ""
    val descImageUrl = ""
    val linkType: String? = ""
    val linkUrl = ""
    val ralviVoAvatar = ""

    var lockGiftTip = ""
    var expiredTime = 0L
    var giftEffectUrl = ""
    var title: String = ""
    var isShow: Boolean = true

    override val itemType: Int
        get() = itemViewType

    /**
     * The same instance is always equal; otherwise other must have exactly this runtime class, so
     * subclasses never match, and both giftId and the superclass check must agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (GiftInfoEntity::class.java != other?.javaClass) false else giftId == (other as GiftInfoEntity).giftId && super.equals(
            other
        )
    }
}
