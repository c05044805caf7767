/*
 * Holds one user's mutable data for a room PK view on top of BaseRoomKvEntity; every field has a
 * default, so an instance can be built empty and filled in later.
 */
package com.melnovel.common.entity.RoomKv

class PkUserInfoItem : BaseRoomKvEntity() {
    var avatarDecoration: String? = ""
    var gender: Int? = 0
    var goodNumber: String? = ""
    var goodsLevel: Int = 1
    var isCloseMic: Int? = -1
    var loveValue: Long = 0
    var micStatus: Int? = -1
    var name: String? = ""
    var onlineStatus: Int? = 0
    var photo: String? = ""
    var privilegeNickname: Int = 0
    var score: Int = 0
    var voiceprint: String? = ""
    var vpExpiredTime: Long = 0
    var vpGoodsLevel: Int? = 1
    var isPalingVoiceAnim: Boolean? = false
}
