/*
 * Mutable holder for one room gift message: giver, receiver, gift data and flags, each defaulted
 * so no-argument construction works.
 */
package com.melnovel.common.entity

class RoomGiftMsgEntity {
    var giverData: RoomGiftGiverEntity? = null
    var recieverData: RoomGiftRecieverEntity? = null
    var giftData: RoomGiftDataEntity? = null
    var giftDatas: List<RoomGiftDataEntity>? = null
    var isECard = false
    var isFuDai = false
    var isAllMicGift = false
    var fudaiData: SendGiftSuccessEntity? = null
    /**
     * Integer flags, unlike the Boolean ones above; default 0.
     */
    var isAiGift = 0
    var isPackGift = 0
    var feedFlag = 0
    var msgType = 0
}
