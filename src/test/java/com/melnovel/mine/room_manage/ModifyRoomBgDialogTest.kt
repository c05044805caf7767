package com.melnovel.mine.room_manage

import app.constants.RoomType
import app.ui.binding.RoomVideoBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import com.melnovel.mine.room_manage.view.ModifyRoomBgDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room's background from the host controls (job 104): their background row opens the room's background dialog
 * on the room's current one, and its confirm applies the choice for the room, as the room manager screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ModifyRoomBgDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun theBackgroundRowOpensTheRoomsBackgroundAndItsConfirmAppliesItForTheRoom() {
        val owner = SignedInUser("13800138104", "阿岚")
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        room["ownerId"] = owner.userId
        val roomId = room["roomId"].toString()
        val asked = RoomVisit.record("chatroom/chatroom/selectCustomRoomBg", mapOf("bgUrl" to "", "status" to 2, "type" to 1))
        val applied = RoomVisit.record("chatroom/chatroom/customRoomBg", "")
        RoomVisit.prepare()
        val screen = RoomVisit.enter(roomId.toInt())

        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("房间背景")
        val dialog = RoomVisit.awaitPopup(ModifyRoomBgDialog::class.java)
        val views = RoomVideoBinding.bind(dialog.popupImplView)
        // Room screens earlier tests left open hear the host controls too; this one asks for its own room's background.
        waitFor(50) { asked.any { it["roomId"] == roomId } }
        assertEquals(roomId, dialog.roomId.toString())

        tap(views.voiceText)
        waitFor(50) { applied.isNotEmpty() }

        assertEquals(listOf(roomId to ""), applied.map { it["roomId"] to it["bgUrl"] })
        RoomVisit.settle()
        assertFalse(dialog.isShow)
    }
}
