package com.melnovel.room.dialog.custom

import app.binding.RecyclerBinding
import app.constants.RoomType
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** Choosing a seat layout (job 113): the sheet lists the server's layouts, and a tap on one saves it for the room. */
@RunWith(RobolectricTestRunner::class)
class MicLayoutDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    private fun layout(id: Long, name: String) = mapOf("id" to id, "bgImg" to "", "defaultFlag" to 0, "gameSecondId" to 0,
        "icon" to "", "micIndexs" to "", "name" to name)

    @Test
    fun aTapOnALayoutSavesItAsTheRoomsSeatLayout() {
        val owner = SignedInUser("13800138113", "阿岚")
        BackendServer.on("chatroom/roomMicClassify/queryMicClassifyList") {
            listOf(layout(1, "八麦"), layout(2, "十二麦"), layout(4, "自定义"))
        }
        val saved = Collections.synchronizedList(ArrayList<Pair<String, String>>())
        BackendServer.on("chatroom/mic/roomMicSet") { call -> saved.add(call.s("roomId") to call.s("micType")); null }
        // The owner's own party room.
        val type = RoomType.ROOM_TYPE_CUSTOM
        val room = BackendServer.addRoom("派对夜", type.id.toLong(), type.roomName)
        room["ownerId"] = owner.userId
        RoomVisit.prepare()
        val screen = RoomVisit.enter((room["roomId"] as Number).toInt())

        // The host's controls, and their seat-play entry.
        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("麦位玩法")
        val sheet = RoomVisit.awaitPopup(MicLayoutDialog::class.java)
        val list = RecyclerBinding.bind(sheet.popupImplView).listView
        waitFor { list.adapter!!.itemCount == 3 }

        tap(row(list, 1))
        waitFor(50) { saved.isNotEmpty() && !sheet.isShow }

        assertEquals(listOf(room["roomId"].toString() to "2"), saved)
        assertFalse(sheet.isShow)
    }
}
