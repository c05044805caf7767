/*
 * Holds one gift's display, price, effect, magic-pack and receiver data as a mutable data class.
 * Every property has a default, so an instance can start empty and be filled field by field. The
 * receiver stays null until it is set.
 */
package com.melnovel.common.entity

/**
 * Generated equals, hashCode and copy cover every property. The copy is shallow, so it shares the
 * same recieverData instance.
 */
data class RoomGiftDataEntity(
    //礼物id
    var giftId: Int = 0,
    //礼物显示数量
    var giftNumber: Int = 0,
    //礼物图标
    var giftImgUrl: String = "",
    //礼物gif图
    var giftEffectUrl: String = "",
    //礼物名
    var giftName: String = "",
    //礼物价格
    var giftPrice: Long = 0,
    //礼物标签
    var tag: String = "",
    //魔法类型礼物
    var magicEffect: String = "",
    //个人气泡
    var customBubble: String = "",
    //意见反馈中的礼物描述
    var content: String = "",
    //意见反馈中的图片
    var descImageUrl: String = "",
    //特殊礼物的动画类型
    var linkType: String? = "",
    //特殊礼物的动画类型中的地址
    var linkUrl: String = "",
    //是否获取到最终礼物种类,MagicReceivedJson中的字段
    var getFinalGift: Boolean = false,
    //一个魔法包中的礼物个数,MagicReceivedJson中的字段
    var giftNum: Int = 0,
    //用于魔法包礼物,Magic的giftName字段中加入了giftNum,加入前的giftName字段
    var originGiftName: String? = null,
    //魔法礼物的随机组合，赠送时魔法礼物的value值或索引
    var randomGiftFlag: Int = 0,
    //接收礼物的人的信息
    var recieverData: RoomGiftRecieverEntity? = null,
    //是否是暴击礼物
    var isCritGift: Boolean = false
)
