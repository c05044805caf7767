/*
 * Tests cross-room PK through one host room visit. openPk answers the open check with true, makes
 * the visitor the owner, seats them and opens the PK sheet from the mic button's host controls.
 * Each test then taps one icon of that sheet, for search, record or settings, and records the
 * server calls it expects. The search test checks the typed search and the invite that pairs the
 * host's room with the found one. The record test follows a row to its contribution list, and the
 * settings test reopens the settings to see the reject choice kept.
 */
package com.melnovel.room.dialog.pk

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import app.binding4.PkSettingBinding
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.row
import backend.tap
import backend.type
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.room.RoomVisit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Collections
import com.melnovel.app.room.RoomVisit as Room

/**
 * Cross-room PK: the host on a seat opens cross-room PK from the host controls of the room's mic button, types
 * a room ID in its search, and the found room's PK button invites it against the host's room; a past PK's row in the
 * record opens its contribution list; the PK settings keep whether the room takes PK invites.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PKSearchDialogTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138085", "主持")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun aRoomFoundByItsTypedIdIsInvitedToPkAgainstTheHostsRoom() {
        val searches = Collections.synchronizedList(ArrayList<String>())
        // Records each typed room ID and answers one room, 8899, whatever was typed.
        BackendServer.on("chatroom/room/pk/searchRoom") { call ->
            searches.add(call.s("roomId"))
            listOf(mapOf("roomId" to 8899, "name" to "Night Owls", "heat" to 120, "onlineCount" to 9))
        }
        val invites = Room.record("chatroom/room/pk/invite", "ok")
        // iconThree opens the search.
        tap(openPk().findViewById<View>(R.id.iconThree))
        val search = visit.popup(PKSearchDialog::class.java)
        Room.settle()

        type(search.findViewById<EditText>(R.id.searchEditText), "8899")
        tap(search.findViewById<View>(R.id.searchTextView))
        val found = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { found.adapter!!.itemCount == 1 }
        val room = row(found, 0)
        assertEquals("Night Owls", room.findViewById<TextView>(R.id.tvName).text.toString())
        // The row prefixes the room ID with "ID:".
        assertEquals("ID:8899", room.findViewById<TextView>(R.id.tvRoomId).text.toString())

        tap(room.findViewById<View>(R.id.btnPkAction))
        waitFor { invites.isNotEmpty() && search.isDismiss }

        // Exactly one search, with the ID as typed.
        assertEquals(listOf("8899"), searches)
        // The invite pairs the host's own room, as roomId, with the found room as remoteRoomId.
        assertEquals(visit.roomId.toString(), invites.single()["roomId"])
        assertEquals("8899", invites.single()["remoteRoomId"])
        assertTrue(search.isDismiss)
    }

    @Test
    fun aPastPksRowInTheRecordOpensItsContributionList() {
        Room.record("chatroom/room/pk/record", mapOf(
            "recordStat" to mapOf("totalCount" to 1, "winCount" to 1, "winRate" to 1),
            "recordList" to listOf(mapOf("inviteId" to 55, "remoteRoomId" to 8899, "remoteRoomName" to "Night Owls", "isWin" to 1))))
        val contributions = Room.record("chatroom/room/pk/contribution", mapOf("roomName" to "主持的房间", "pkRankList" to emptyList<Any>()))
        // iconTwo opens the record list.
        tap(openPk().findViewById<View>(R.id.iconTwo))
        val records = Room.awaitPopup(PKRecordDialog::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { records.adapter!!.itemCount > 0 }

        tap(row(records, 0).findViewById<View>(R.id.btnRecordAction))
        val contribute = Room.awaitPopup(PKContributeDialog::class.java)
        val title = contribute.findViewById<TextView>(R.id.liveNameText)
        waitFor { contributions.isNotEmpty() && title.text.isNotEmpty() }

        // The contribution call names the past PK by its inviteId 55 from the record row.
        assertEquals("55", contributions.single()["inviteId"])
        // The title is the server's roomName followed by the fixed contribution-board suffix.
        assertEquals("主持的房间 的本场PK贡献榜", title.text.toString())
    }

    @Test
    fun theRoomsRejectSettingShowsAgainWhenTheSettingsOpenAgain() {
        val pk = openPk()
        // Each call taps iconBottom again and binds the newly shown popup, so the second call
        // reads a fresh toggle and not the first one.
        fun settings(): ToggleButton {
            tap(pk.findViewById<View>(R.id.iconBottom))
            val popup = visit.popup(PKSettingDialog::class.java)
            Room.settle()
            return PkSettingBinding.bind(popup.popupImplView).rejectToggleButton
        }
        val reject = settings()
        // Rejecting invites starts off.
        assertFalse(reject.isChecked)

        tap(reject)
        // The success toast marks the setting as saved.
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
        // Back closes the settings popup before it is reopened.
        ShadowDialog.getLatestDialog().onBackPressed()
        Room.settle()
        // The settings control takes one tap in 500 ms (wall clock).
        Thread.sleep(500)
        val again = settings()

        // The reopened toggle must show the rejection chosen before it was closed.
        waitFor { again.isChecked }
        assertTrue(again.isChecked)
    }

    /** The cross-room PK sheet, opened by the host seated in the room from the mic button's host controls. */
    private fun openPk(): RoomPKDialog {
        BackendServer.on("chatroom/room/pk/isOpen") { true }
        // Owner and seat together give the visitor the host controls that list cross-room PK.
        visit.room["ownerId"] = visit.userId
        val screen = visit.enter()
        visit.seat(screen, visit.userId)
        tap(RoomActivity.getBinding(screen).ivMic)
        Room.tapText("跨房PK")
        val pk = visit.popup(RoomPKDialog::class.java)
        Room.settle()
        return pk
    }
}
