/*
 * Builds chatroom messages and sends them through RongIMHelper, with payloads turned into JSON by
 * the shared Gson instance. Plain sends go through buildMessage, which wraps a
 * CustomMessageContent (type, text and cached user info) in a TextMessage. Gift and wheat-invite
 * sends instead wrap JSON in a CommandMessage named "CmdMsg" with objectName "RC:CmdMsg". Most
 * methods also show the message locally, at different points: chat, animation and invite methods
 * call their MessageListener before sending, and sendTextMessage shows through RoomMsgHelper
 * before sending. The two gift methods show only after sending, and sendInviteReminder shows
 * nothing.
 */
package app.chat

import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.UserInfoCache
import app.room3.RoomMsgHelper
import app.gift.request.ActivityStack
import app.json.GsonProvider
import app.constants.RoomMsgType
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage

class RoomMessageSender {
    /**
     * Every callback has an empty default body, so implementers override only the events they
     * display.
     */
    interface MessageListener {
        fun onWheatInvited() {}
        fun onAnimationSent(message: RoomMsgEntity) {}
        fun onChatSent(message: RoomMsgEntity) {}
    }

    companion object {

        /**
         * The whole gift entity is the command payload. After sending, the same Message goes to
         * RoomMsgHelper.onNewMsg with the top activity, so ActivityStack must hold at least one
         * activity or this call throws.
         */
        fun sendGiftMessage(targetId: String, msg: RoomGiftMsgEntity) {
            val msg_order = GsonProvider.getGson().toJson(msg)
            val commandMessage = CommandMessage.obtain("CmdMsg", msg_order)
            val message =
                Message.obtain(targetId, Conversation.ConversationType.CHATROOM, commandMessage)
            message.objectName = "RC:CmdMsg";
            //在服务器发送礼物,然后再本地展示礼物
            RongIMHelper.getInstance().message(message).sendMessage();
            RoomMsgHelper.obtain().onNewMsg(ActivityStack.getTopActivity(), message)
        }

        /**
         * token is used as the target id of a CHATROOM conversation. The TextMessage body is JSON
         * of CustomMessageContent, not readable text, so receivers must parse it before display.
         */
        private fun buildMessage(token: String, msgType: Int, msg: String): Message {
            val msg_at = CustomMessageContent()
            msg_at.msgType = msgType
            msg_at.content = msg
            msg_at.userData = UserInfoCache.getCachedUserInfo()
            val txtMessage = TextMessage.obtain(GsonProvider.getGson().toJson(msg_at))
            val message = Message.obtain(token, Conversation.ConversationType.CHATROOM, txtMessage)
            return message
        }

        fun sendChatMessage(targetId: String, txt: String, listener: MessageListener) {
            val msg_type = RoomMsgType.CHAT
            val message = buildMessage(targetId, msg_type.code, txt)
            // The local RoomMsgEntity repeats the type and text given to buildMessage; keep the
            // two in step or the local echo will differ from what others receive.
            val msgEntity = RoomMsgEntity()
            msgEntity.msgType = msg_type.code
            msgEntity.content = txt
            msgEntity.UserData = UserInfoCache.getCachedUserInfo()
            // The listener runs before sendMessage is called, so the chat line is shown locally
            // before the send is started.
            listener.onChatSent(msgEntity)
            RongIMHelper.getInstance().message(message).sendMessage();
        }

        /**
         * Same flow as sendChatMessage, but the listener may be null, in which case nothing is
         * shown locally.
         */
        fun sendAnimationMessage(targetId: String, txt: String, listener: MessageListener?) {
            val msg_type = RoomMsgType.MSG_ANIM
            val message = buildMessage(targetId, msg_type.code, txt)
            val msgEntity = RoomMsgEntity()
            msgEntity.msgType = msg_type.code
            msgEntity.content = txt
            msgEntity.UserData = UserInfoCache.getCachedUserInfo()
            listener?.onAnimationSent(msgEntity)
            RongIMHelper.getInstance().message(message).sendMessage();
        }

        fun sendInviteReminder(targetId: String) {
            val msg_type = RoomMsgType.MSG_INVITEWHEAT
            // Sends a fixed reminder text to the room with the invite-wheat type; no listener or
            // local display is involved.
            val message = buildMessage(targetId, msg_type.code, "进入房间1分钟了，快去邀请他上麦吧！")
            RongIMHelper.getInstance().message(message).sendMessage();
        }

        /**
         * The seat index is carried as a decimal string in content; for example, index 3 gives
         * content "3". It goes out as a command, not a TextMessage, and the listener fires before
         * sending.
         */
        fun sendInviteToWheat(targetId: String, index: Int, pos: Int, listener: MessageListener?) {
            val msg_order = CustomMessageContent()
            val msg_type = RoomMsgType.MSG_INVITEUSERWHEAT
            msg_order.msgType = msg_type.code
            msg_order.content = index.toString()
            msg_order.userData = UserInfoCache.getCachedUserInfo()
            val commandMessage =
                CommandMessage.obtain(
                    "CmdMsg",
                    GsonProvider.getGson().toJson(msg_order)
                )
            val message =
                Message.obtain(targetId, Conversation.ConversationType.CHATROOM, commandMessage)
            message.objectName = "RC:CmdMsg";
            listener?.onWheatInvited()
            RongIMHelper.getInstance().message(message).sendMessage();
        }

        /**
         * The caller chooses msgType; the message is shown through RoomMsgHelper.showMsg first and
         * then sent.
         */
        fun sendTextMessage(roomId: String, msgType: Int, msgString: String) {
            val message = buildMessage(roomId, msgType, msgString)
            val msgEntity = RoomMsgEntity()
            msgEntity.msgType = msgType
            msgEntity.content = msgString
            msgEntity.UserData = UserInfoCache.getCachedUserInfo()
            RoomMsgHelper.obtain().showMsg(msgEntity)
            RongIMHelper.getInstance().message(message).sendMessage();
        }

        /**
         * The payload here is a serialized RoomMsgEntity, not a CustomMessageContent, with the
         * type fixed to LOVE_CONFESSION. txt and bubble go into giftData and entity becomes the
         * receiver, so receivers parse a different JSON shape than for text messages.
         */
        fun sendGiftCommand(
            targetId: String,
            txt: String,
            bubble: String,
            entity: RoomGiftRecieverEntity
        ) {
            val roomMsgEntity = RoomMsgEntity()
            roomMsgEntity.recieverData = entity
            roomMsgEntity.UserData = UserInfoCache.getCachedUserInfo()
            roomMsgEntity.msgType = RoomMsgType.LOVE_CONFESSION.code
            val giftDataEntity = RoomGiftDataEntity()
            giftDataEntity.content = txt
            giftDataEntity.customBubble = bubble
            roomMsgEntity.giftData = giftDataEntity
            //使用gson转化成字符串
            val gsonMessageContent = GsonProvider.getGson().toJson(roomMsgEntity)
            val cmdMessage = CommandMessage.obtain("CmdMsg", gsonMessageContent)
            val message =
                Message.obtain(targetId, Conversation.ConversationType.CHATROOM, cmdMessage)
            message.objectName = "RC:CmdMsg";
            // 发送消息。
            RongIMHelper.getInstance().message(message).sendMessage()
            // The local display happens only after sendMessage has been called, the reverse of
            // sendTextMessage.
            RoomMsgHelper.obtain().showMsg(roomMsgEntity)
        }
    }
}
