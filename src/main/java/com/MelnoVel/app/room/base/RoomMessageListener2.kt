/*
 * Forwards each chat message that the sender reports as sent to the room message helper for
 * display.
 */
package com.MelnoVel.app.room.base

import app.chat.RoomMessageSender
import com.melnovel.common.entity.RoomMsgEntity
import app.room3.RoomMsgHelper

class RoomMessageListener2 internal constructor() : RoomMessageSender.MessageListener {

    override fun onChatSent(message: RoomMsgEntity) {
        RoomMsgHelper.obtain().showMsg(message)
    }

}
