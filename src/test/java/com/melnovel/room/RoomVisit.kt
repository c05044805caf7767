package com.melnovel.room

import android.os.Looper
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
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import org.robolectric.Shadows.shadowOf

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

    /** Calls the backend as the user. */
    fun post(path: String): JsonObject = me.post(path, me.token)

    /** Another user, signed in on their own app, who has come into the room; answers their id. */
    fun member(phone: String, name: String): Long {
        val id = BackendServer.addUser(phone, name)
        me.post("/chatroom/chatroom/goRoom?roomId=$roomId", me.signIn(phone))
        return id
    }

    fun enter(): RoomActivity = com.melnovel.app.room.RoomVisit.enter(roomId)

    /** Closes the popups and the room screen, frees the seat [seat] took and stops the backend stand-in. */
    fun close() {
        com.melnovel.app.room.RoomVisit.leave()
        // The IM keeps its chat rooms for the whole run: the seat is free again for the next room of this id.
        RongChatRoomClient.getInstance().removeChatRoomEntry(roomId.toString(), "guestInfo_1", null)
        shadowOf(Looper.getMainLooper()).idle()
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

    /** [memberId] takes the first seat (the chat room's key-value the server sets); answers the seat's avatar, once shown. */
    fun seat(screen: RoomActivity, memberId: Long, name: String): View {
        RongChatRoomClient.getInstance().setChatRoomEntry(roomId.toString(), "guestInfo_1", "{\"userId\":$memberId,\"name\":\"$name\"}", null)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomChatFragment>().single()
        val seats = RoomBackgroundBinding.bind(page.requireView()).recyclerView
        waitFor(50) {
            (seats.adapter as RoomGuestAdapter).allItem[2]?.userId == memberId && seats.findViewHolderForAdapterPosition(2) != null
        }
        return seats.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.iv_avatar)
    }

    /** The newest popup of [type] the dialogs show, once one does. */
    fun <T : View> popup(type: Class<T>): T {
        var found: T? = null
        waitFor(50) { found = SignedInUser.findInDialogs(type); found != null }
        return found!!
    }
}
