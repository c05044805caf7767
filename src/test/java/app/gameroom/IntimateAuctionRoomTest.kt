package app.gameroom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailPanelBinding
import app.binding.MainPageBinding
import app.constants.RoomType
import app.core.RoomManager
import app.room4.RoomMicListFragment
import backend.BackendServer
import backend.row
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.dialog.RelationGiftDialog
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Intimate auction: the user who applied from the empty guest seat and whom the host let on it shows on the
 * seat and gets the room's start picker, picks the relation, its gift and the days there, and confirming sends them as
 * the auction's start.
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
        RoomVisit.leave()
        RoomManager.getInstance().resetRoomState() // who sat where, as leaving the room clears it
        BackendServer.stop()
    }

    @Test
    fun theSeatedGuestSetsTheStart() {
        val guest = SignedInUser("13800138132", "小拍")
        BackendServer.addUser("13800138133", "主持")
        val hostToken = guest.signIn("13800138133")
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

        // The user applies from the empty guest seat, and the host lets them on it (the host's mic list sends the
        // first free seat): seated with no gift set yet, the room shows them there and opens the start picker for them.
        val seat = MainPageBinding.bind(screen!!.supportFragmentManager.fragments.filterIsInstance<IntimateAuctionFragment>().single().requireView())
        tap(seat.imageView1)
        var apply: View? = null
        waitFor {
            apply = screen!!.supportFragmentManager.fragments.filterIsInstance<RoomMicListFragment>().firstOrNull()?.view
                ?.let { DetailPanelBinding.bind(it).labelOne }
            apply?.visibility == View.VISIBLE
        }
        RoomVisit.settle()
        tap(apply!!)
        guest.post("/chatroom/chatroom/agreeUserOnMicForGame?roomId=$roomId&userId=${guest.userId}&index=1&freeFlag=1", hostToken)
        var picker: RelationGiftDialog? = null
        waitFor { picker = ShadowDialog.getLatestDialog() as? RelationGiftDialog; picker?.isShowing == true }
        assertEquals("小拍", seat.auctionText.text.toString())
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
