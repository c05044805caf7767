package com.melnovel.room.dialog.custom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import app.binding.RoomBackgroundBinding
import app.gameroom.RoomMicFragment
import app.constants.RoomType
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Choosing a seat layout: the sheet lists the server's layouts, and a tap on one makes it the party room's
 * seats; the owner taking an empty seat of their party room from the seat itself.
 */
@RunWith(RobolectricTestRunner::class)
class MicLayoutDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    private fun layout(id: Long, name: String, seats: String) = mapOf("id" to id, "bgImg" to "", "defaultFlag" to 0,
        "gameSecondId" to 0, "icon" to "", "micIndexs" to seats, "name" to name)

    /** The owner's own party room, with the operators' layouts; answers its id. */
    private fun partyRoom(owner: SignedInUser): Int {
        BackendServer.on("chatroom/roomMicClassify/queryMicClassifyList") {
            listOf(layout(1, "八麦", (1..8).joinToString(",")), layout(2, "十二麦", (1..12).joinToString(",")), layout(4, "自定义", ""))
        }
        val type = RoomType.ROOM_TYPE_CUSTOM
        val room = BackendServer.addRoom("派对夜", type.id.toLong(), type.roomName)
        room["ownerId"] = owner.userId
        RoomVisit.prepare()
        return (room["roomId"] as Number).toInt()
    }

    private fun seats(screen: RoomActivity): RecyclerView =
        RoomBackgroundBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<RoomMicFragment>().single().requireView()).recyclerView

    @Test
    fun aTapOnALayoutMakesItTheRoomsSeats() {
        val screen = RoomVisit.enter(partyRoom(SignedInUser("13800138113", "阿岚")))

        // The host's controls, and their seat-play entry.
        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("麦位玩法")
        val sheet = RoomVisit.awaitPopup(MicLayoutDialog::class.java)
        val list = RecyclerBinding.bind(sheet.popupImplView).listView
        waitFor { list.adapter!!.itemCount == 3 }

        tap(row(list, 1))
        val seats = seats(screen)
        waitFor(50) { !sheet.isShow && seats.adapter!!.itemCount == 12 }

        assertFalse(sheet.isShow)
        assertEquals(12, seats.adapter!!.itemCount)
    }

    @Test
    fun theOwnerTakesAnEmptySeatFromItAndShowsThere() {
        val owner = SignedInUser("13800138114", "阿岚")
        val roomId = partyRoom(owner)
        // The owner chose the eight seats earlier.
        owner.post("/chatroom/mic/roomMicSet?roomId=$roomId&micType=1", owner.token)
        val seats = seats(RoomVisit.enter(roomId))
        waitFor(50) { seats.adapter!!.itemCount == 8 }

        tap(row(seats, 0).findViewById<View>(R.id.iv_avatar))
        tap(RoomVisit.awaitPopup(InviteDialog::class.java).findViewById<View>(R.id.thirdButton))
        val name = { row(seats, 0).findViewById<TextView>(R.id.tv_guest_name).text.toString() }
        waitFor(50) { name() == "阿岚" }

        assertEquals("阿岚", name())
    }

    @Test
    fun aLayoutListedLowestSeatFirstShowsAllItsSeats() {
        val roomId = partyRoom(SignedInUser("13800138115", "阿岚"))
        val seats = seats(RoomVisit.enter(roomId))

        // The server writes the layout the owner saved in the order it was sent, seats 1 to 5.
        val layout = (1..5).joinToString(",", "[", "]") { """{"micIndex":$it,"seat":""}""" }
        RongChatRoomClient.getInstance().setChatRoomEntry(roomId.toString(), "micLayout", layout, null)
        waitFor(50) { seats.adapter!!.itemCount == 5 }

        assertEquals(5, seats.adapter!!.itemCount)
    }
}
