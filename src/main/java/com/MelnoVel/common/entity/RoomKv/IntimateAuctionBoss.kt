/*
 * Holds one user's profile, levels, gifts and mic data as a BaseRoomKvEntity subclass; most of its
 * text fields default to null.
 */
package com.melnovel.common.entity.RoomKv

import java.util.ArrayList

class IntimateAuctionBoss : BaseRoomKvEntity() {

    var userName: String? = null
    var photo: String? = null
    var gender: Int = 0
    var privilegeNickname: Int = 0
    var age: Int = 0
    var avatarDecoration: String? = null
    var nobleMedal: String? = null
    var thermalValue: Int = 0
    var goodsLevel: Int = 0
    var richLevel: Int = 0
    var charmLevel: Int = 0
    var risingStarLevel: Int = 0
    var risingStarLevelImage: String? = null
    var risingStarLevelImageSmall: String? = null
    var vpGoodsLevel: Int = 0
    var expiredTime: Long = 0
    var vpExpiredTime: Long = 0
    var voiceprint: String? = null
    /**
     * Null until assigned, so check it before iterating; giftNum is a separate field and is not
     * computed from this list.
     */
    var giftInfos: ArrayList<GiftInfos>? = null
    var giftNum: Int = 0 // 礼物个数
    var guestMicIndex: Int = 0 // 麦位
    var charmVal: Int = 0
    /**
     * Defaults to -1, the same default GuestInfo uses for micStatus.
     */
    var micStatus: Int = -1 // 麦克风状态
}
