package app.gameroom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import backend.BackendServer
import backend.row
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.dialog.RelationGiftDialog
import com.melnovel.home.SignedInUser
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Intimate auction (job 132): the user the server seats as the auction's guest gets the room's start picker, picks
 * the relation, its gift and the days there, and confirming sends them as the auction's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class IntimateAuctionRoomTest {
    private var screen: RoomActivity? = null

    /** The picker's lists and confirm button drop a tap within 100 ms (wall clock) of the one before. */
    private fun tap(view: View) {
        Thread.sleep(150)
        backend.tap(view)
    }

    @After
    fun close() {
        screen?.let { s ->
            // The IM keeps its chat rooms for the whole run: the guest seat is free again for the next room of this id.
            RongChatRoomClient.getInstance().removeChatRoomEntry(RoomActivity.getRoomInfo(s)!!.roomId.toString(), "guestInfo_1", null)
        }
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun theSeatedGuestSetsTheStart() {
        val guest = SignedInUser("13800138132", "小拍")
        val panels = RoomVisit.record("chatroom/chatroom/panel/queryAuctionRelationAndGiftInfo", mapOf(
            "days" to listOf(7, 30),
            "relations" to listOf(mapOf("relationId" to 1, "giftId" to 11, "relationName" to "知己"),
                mapOf("relationId" to 2, "giftId" to 12, "relationName" to "挚友")),
            "giftInfos" to listOf(mapOf("giftId" to 11, "giftName" to "玫瑰", "giftIcon" to ""),
                mapOf("giftId" to 12, "giftName" to "钻戒", "giftIcon" to ""))))
        val starts = RoomVisit.record("chatroom/chatroom/confirmIntimateAuction", "")
        screen = RoomVisit.enterNew("亲密拍卖", RoomType.ROOM_TYPE_QMP)
        val roomId = RoomActivity.getRoomInfo(screen!!)!!.roomId
        // the relations, gifts and days the picker offers have come back
        waitFor { panels.isNotEmpty() }
        Thread.sleep(300)
        RoomVisit.settle()

        // The server seats the user as the guest, no gift set yet: the room opens the start picker for them.
        RongChatRoomClient.getInstance().setChatRoomEntry(roomId.toString(), "guestInfo_1",
            "{\"userId\":${guest.userId},\"name\":\"小拍\"}", null)
        var picker: RelationGiftDialog? = null
        waitFor { picker = ShadowDialog.getLatestDialog() as? RelationGiftDialog; picker?.isShowing == true }
        RoomVisit.settle()
        tap(row(picker!!.findViewById<RecyclerView>(R.id.w8), 1))
        val gifts = picker!!.findViewById<RecyclerView>(R.id.p2)
        waitFor { gifts.adapter?.itemCount == 1 }
        tap(row(gifts, 0))
        tap(row(picker!!.findViewById<RecyclerView>(R.id.h1), 1))
        tap(picker!!.findViewById<TextView>(R.id.o7))

        waitFor { starts.isNotEmpty() && !picker!!.isShowing }
        assertEquals(listOf(mapOf("roomId" to "$roomId", "relationId" to "2", "giftId" to "12", "relationDay" to "30")), starts.toList())
        assertFalse(picker!!.isShowing)
    }
}
