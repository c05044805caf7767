package com.melnovel.common.event

import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.SendGiftSuccessEntity

/**
 * 播放礼物
 */
class GiftPlayEvent(
    var gift: RoomGiftDataEntity,
    var fuDaiData: SendGiftSuccessEntity?,
    var loopCount: Int,
    var receiverInfo: RoomGiftRecieverEntity?
)
