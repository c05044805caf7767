/*
 * When the sender reports an animation message as sent, it shows that same message through the
 * instance returned by RoomMsgHelper.obtain().
 */
package com.MelnoVel.app.room.base

import app.chat.RoomMessageSender
import com.melnovel.common.entity.RoomMsgEntity
import app.room3.RoomMsgHelper

/**
 * 房间消息监听器
 */
class RoomMessageListener internal constructor() : RoomMessageSender.MessageListener {

    override fun onAnimationSent(message: RoomMsgEntity) {
        RoomMsgHelper.obtain().showMsg(message)
    }
}
