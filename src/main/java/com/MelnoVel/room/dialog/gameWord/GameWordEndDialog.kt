/*
 * Confirmation popup that ends the room's word game. Its layout is bound in onShow: the left image
 * only closes it, while the right image posts a game-over request for the current room id and
 * closes the popup at once without waiting for the reply. On a success code, the callback shows a
 * toast, broadcasts a game-end command carrying the cached user info to the room's chatroom, and
 * shows the same event in the local message list.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import app.binding.TitleBarBinding3
import app.constants.HttpCode
import app.core.RoomManager
import app.constants.RoomMsgType
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.room3.RoomMsgHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.UserInfoCache
import com.lxj.xpopup.core.CenterPopupView
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import app.callback3.RequestCallback2
import com.MelnoVel.app.R

/**
 * 结束游戏
 */
class GameWordEndDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialogGameWordEnd
    private lateinit var binding: TitleBarBinding3;
    override fun onShow() {
        super.onShow()
        // Binding happens on every show, so the click handlers are attached again each time the
        // popup opens.
        binding = TitleBarBinding3.bind(popupImplView)
        binding.imageLeft.clickWithTrigger {
            dismiss()
        }
        binding.imageRight.clickWithTrigger {
            val params = RequestParams2("chatroom/chatroom/gameOver", false, false);
            params.addParam("roomId", RoomManager.getInstance().getRoomId());
            RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val entity = GsonProvider.getGson().fromJson(result, BaseEntity::class.java)
                    // A reply that parses but carries a non-success code only shows the server's
                    // message, and nothing is broadcast.
                    if (entity.code != HttpCode.HTTP_CODE_SUCCESS.code) {
                        ToastUtils.show(entity.msg)
                        return
                    }
                    ToastUtils.show("你结束了游戏")
                    val customMessageContent = CustomMessageContent()
                    customMessageContent.msgType = RoomMsgType.MSG_ROOM_GAME_END.code
                    customMessageContent.UserData = UserInfoCache.getCachedUserInfo()
                    // The command goes to the chatroom id of the current room info; the !! throws
                    // if the room info is null when the reply arrives.
                    val message = Message.obtain(
                        RoomManager.getInstance().getRoomInfo()!!.getChatroomId().toString(),
                        Conversation.ConversationType.CHATROOM,
                        CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(customMessageContent))
                    )
                    RongIMHelper.getInstance().message(message).sendMessage()
                    // Mirrors the broadcast into the local message list, with the same type and
                    // content as the sent payload.
                    val roomMsgEntity = RoomMsgEntity()
                    roomMsgEntity.msgType = customMessageContent.msgType
                    roomMsgEntity.content = customMessageContent.content
                    roomMsgEntity.UserData = UserInfoCache.getCachedUserInfo()
                    RoomMsgHelper.obtain().showMsg(roomMsgEntity)
                }
            })
            // Runs right after the request is queued, so both callbacks fire after the popup is
            // already gone.
            dismiss()
        }
    }
}
