package com.melnovel.common.entity.RoomKv

/**
 * Each gift field has a pack counterpart. All fields default to 0, false or an empty string,
 * giving a no-argument constructor.
 */
class GiftInfos {
    /**
     * giftId : 1
     * giftNum : 0
     * giftPrice : 0
     * isSelect : false
     * packGiftId : 0
     * packGiftPrice : 0
     * giftIcon : string
     * giftName : string
     * packGiftName : string
     * packGiftIcon : string
     * giftEffect : string
     * packGiftEffect : string
     */

    var giftId = 0
    var giftNum = 0
    var giftPrice = 0
    var isSelect = false
    var packGiftId = 0
    var packGiftPrice = 0
    var giftIcon = ""
    var giftName = ""
    var packGiftName = ""
    var packGiftIcon = ""
    var giftEffect = ""
    var packGiftEffect = ""

}
