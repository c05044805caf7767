package com.melnovel.common.entity

/**充值返利相关**/
class ActivityGiftInfoEntity {
    var giftCount: Int = 0//礼物数量
    var giftIcon: String? = null//礼物图片
    var giftName: String? = null//礼物名称
    var personNum: Int = 0//获得礼物人数
    /**
     * Effect text and price are kept as text, not numbers.
     */
    var giftEffect: String? = null//单人返利
    var price: String? = null//礼物价格
    var rankType: Int = 0//1第一名 2第二名 3第三名 以此类推
}
