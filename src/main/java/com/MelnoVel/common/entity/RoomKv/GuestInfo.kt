/*
 * Holds one room guest's profile, mic, relation, gift and score data as a BaseRoomKvEntity
 * subclass, with a default for every property.
 */
package com.melnovel.common.entity.RoomKv

open class GuestInfo : BaseRoomKvEntity() {


    var openId: String = ""

    var avatarDecoration: String = ""
    var chooseUserId: Int = 0

    var coupleNeighbor: String = ""

    var defaultIcon: Int = 0
    var expiredTime: Long = 0L
    var gender: Int = 0

    /**
     * These are declared val, so Kotlin code cannot reassign them; goodsLevel starts at 1, as
     * vpGoodsLevel does.
     */
    val goodNumber: String = ""
    val goodsLevel: Int = 1

    var giftInfo: GiftInfos? = null

    var guestMicIndex: Int = 0

    var heartbeatValue: Long = 0L

    var index: String = ""

    var isCloseMic: Int = -1

    var isInSudGame: Boolean = false
    var isPalingVoiceAnim: Boolean = false


    var isSelect: Boolean = false

    var ktvCurrentSong: Boolean = false
    var ktvNextSong: Boolean = false

    var loveValue: Long = 0L

    var micPosition: Int = 0
    var micStatus: Int = -1

    var name: String = ""
    var onMicTime: Long = 0L
    /**
     * The private setter means other classes can read this but not assign it; vpExpiredTime and
     * hotValue follow the same rule.
     */
    var onlineStatus: Int = 0
        private set
    /**
     * Nullable but defaulting to empty, so readers must handle both null and an empty string.
     */
    var photo: String? = ""
    var position: Int = 0
    var privilegeNickname: Int = 0
    var rank: Int = 0
    var relationDay: Int = 0


    var relationId: Int = 0

    var selected: Boolean = false

    var vpExpiredTime: Long = 0
        private set
    val voiceprint: String = ""

    val vpGoodsLevel: Int = 1

    var hotValue: Long = 0L
        private set


    var micType: Int = 3

    var relationName: String = ""

    var seat: String = ""
    var micSeat: String = ""


    /**
     * Both equality and hashing defer to BaseRoomKvEntity, which keeps the two paired.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
