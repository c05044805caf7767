package com.melnovel.room

import android.view.View
import app.binding.RoomBackgroundBinding
import app.constants.RoomType
import app.gameroom.RoomChatFragment
import room.adapter.RoomGuestAdapter
import backend.BackendServer
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.google.gson.JsonObject
import com.melnovel.home.SignedInUser
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage

/**
 * A signed-in user and a chat room on the backend stand-in; [enter] goes into the room as RoomScreenTest does (a
 * room list's tap: RoomManager.enterRoom, then the room screen it asks for).
 */
class RoomVisit(phone: String, name: String) {
    private val me = SignedInUser(phone, name)
    val url = me.url
    val userId = me.userId
    val room: MutableMap<String, Any> = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), "聊天")
    val roomId = (room["roomId"] as Number).toInt()

    init {
        com.melnovel.app.room.RoomVisit.prepare()
    }

    /** The tokens of the user and the members, by id. */
    private val tokens = hashMapOf(userId to me.token)

    /** Calls the backend as the user, or as the member [asUser]. */
    fun post(path: String, asUser: Long = userId): JsonObject = me.post(path, tokens[asUser])

    /** Another user, signed in on their own app, who has come into the room; answers their id. */
    fun member(phone: String, name: String): Long {
        val id = BackendServer.addUser(phone, name)
        tokens[id] = me.signIn(phone)
        post("/chatroom/chatroom/goRoom?roomId=$roomId", id)
        return id
    }

    fun enter(): RoomActivity = com.melnovel.app.room.RoomVisit.enter(roomId)

    /** Closes the popups and the room screen and stops the backend stand-in. */
    fun close() {
        com.melnovel.app.room.RoomVisit.leave()
        BackendServer.stop()
    }

    /** Another member of the room sends it a command message (the server's or their app's) through the IM stand-in. */
    fun sendAs(memberId: Long, data: String) {
        RongIMClient.connect(memberId.toString(), null)
        RongIMHelper.getInstance()
            .message(Message.obtain(roomId.toString(), Conversation.ConversationType.CHATROOM, CommandMessage.obtain("CmdMsg", data)))
            .sendMessage()
        RongIMClient.connect(userId.toString(), null)
    }

    /** [memberId] (or the user) takes the first seat, invited onto it and saying yes on their app; answers the seat's avatar, once shown. */
    fun seat(screen: RoomActivity, memberId: Long): View {
        post("/chatroom/chatroom/invitationUserOnMic?roomId=$roomId&userId=$memberId")
        post("/chatroom/chatroom/userOnMic?roomId=$roomId", memberId)
        return firstSeat(screen, memberId).findViewById(R.id.iv_avatar)
    }

    /** The room's first guest seat, once [seated] shows on it. */
    fun firstSeat(screen: RoomActivity, seated: Long): View {
        val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomChatFragment>().single()
        val seats = RoomBackgroundBinding.bind(page.requireView()).recyclerView
        waitFor(50) {
            (seats.adapter as RoomGuestAdapter).allItem[2]?.userId == seated && seats.findViewHolderForAdapterPosition(2) != null
        }
        return seats.findViewHolderForAdapterPosition(2)!!.itemView
    }

    /** The newest popup of [type] the dialogs show, once one does. */
    fun <T : View> popup(type: Class<T>): T {
        var found: T? = null
        waitFor(50) { found = SignedInUser.findInDialogs(type); found != null }
        return found!!
    }
}
