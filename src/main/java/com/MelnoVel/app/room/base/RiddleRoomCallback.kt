/*
 * Starts the guess-word game by sending an open command to the current chatroom, then shows the
 * same message in the local message list with the cached user as sender.
 */
package com.MelnoVel.app.room.base

import app.core.RoomManager
import app.room.callback.RoomCallback
import app.room3.RoomMsgHelper
import app.json.GsonProvider
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.UserInfoCache
import app.constants.RoomMsgType
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage

class RiddleRoomCallback : RoomCallback {

    override fun riddleGameBegin(gameType: Int) {
        //发送猜词开启指令，并在本地显示该消息
        val customMessageContent = CustomMessageContent()
        customMessageContent.msgType = RoomMsgType.MSG_GUESSWORDS_OPEN.code
        // Room info must already be set, because the `!!` throws if no room is active.
        val msgTra = Message.obtain(
            RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
            Conversation.ConversationType.CHATROOM,
            CommandMessage.obtain(
                "CmdMsg",
                GsonProvider.getGson().toJson(customMessageContent)
            )
        )
        RongIMHelper.getInstance().message(msgTra).sendMessage()
        // The local entity is built from the same content object, so the shown copy matches what
        // was sent, tagged with the cached current user.
        val bean = RoomMsgEntity()
        bean.msgType = customMessageContent.msgType
        bean.content = customMessageContent.content
        bean.UserData = UserInfoCache.getCachedUserInfo()
        RoomMsgHelper.obtain().showMsg(bean)
    }

}
