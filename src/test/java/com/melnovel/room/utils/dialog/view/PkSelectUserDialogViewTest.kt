/*
 * Walks through PK setup as the room owner. The test records every pk/set request body and makes
 * the signed-in user the owner of a new chat room. It enters the room and fills the room manager's
 * on-mic map with two guests, under guestInfo_1 and guestInfo_2. It then opens the PK dialog from
 * the mic button's host controls and waits until both player lists are laid out. It picks the
 * first row of the red list, the second row of the blue list, the 15-minute option and the confirm
 * control. Finally it checks the one recorded request's room id, side ids and duration.
 */
package com.melnovel.room.utils.dialog.view

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.google.gson.JsonElement
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import app.core.RoomManager
import com.melnovel.common.entity.RoomKv.GuestInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Collections

/**
 * In-room red-vs-blue PK: from the host controls of the room's mic button the host picks a red and a blue
 * player and a duration, and the PK is set on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PkSelectUserDialogViewTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        // The on-mic map lives in the room manager singleton, so the guests the test put in are
        // removed here.
        RoomManager.getInstance().onMicUserMap.clear()
        BackendServer.stop()
    }

    @Test
    fun theHostPicksOnePlayerPerSideAndFifteenMinutesAndThePkIsSetOnTheServer() {
        val host = SignedInUser("13800138077", "主持")
        val sets = Collections.synchronizedList(ArrayList<Map<String, JsonElement>>())
        // Each request's params are kept as JSON elements and read back below with asInt and
        // asJsonArray.
        BackendServer.on("chatroom/pk/set") { call -> sets.add(call.params); "ok" }
        val room = BackendServer.addRoom("红蓝对决", RoomType.ROOM_TYPE_CHAT.id.toLong(), "聊天")
        room["ownerId"] = host.userId
        val roomId = (room["roomId"] as Number).toInt()
        RoomVisit.prepare()
        val screen = RoomVisit.enter(roomId)
        // The players on the seats, as the room manager holds them from the chat room's key-values.
        listOf(501L to "Red Fox", 502L to "Blue Jay").forEachIndexed { i, (id, nick) ->
            RoomManager.getInstance().onMicUserMap["guestInfo_${i + 1}"] = GuestInfo().apply { userId = id; name = nick }
        }

        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("开始PK")
        var pk: PkSelectUserDialogView? = null
        waitFor {
            pk = SignedInUser.findInDialogs(PkSelectUserDialogView::class.java)
            // Position 1 of the blue list exists only once both guests are listed, which the pick
            // of row 1 below needs.
            pk?.findViewById<RecyclerView>(R.id.recyclerList)?.findViewHolderForAdapterPosition(1) != null
        }
        RoomVisit.settle()
        val red = pk!!.findViewById<RecyclerView>(R.id.optionList)
        val blue = pk!!.findViewById<RecyclerView>(R.id.recyclerList)
        // A user's taps come some time apart: the rows ignore a tap that follows another within 100 ms.
        val pause = { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) }
        // Red row 0 is guestInfo_1 (501) and blue row 1 is guestInfo_2 (502), matching the
        // asserted side ids.
        tap(red.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userItem))
        pause()
        tap(blue.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.userItem))
        pause()
        tap(pk!!.findViewById<View>(R.id.pkTime15))
        tap(pk!!.findViewById<View>(R.id.choiceSubtitleText))
        waitFor { sets.isNotEmpty() && pk!!.isDismiss }
        // If nothing was sent, the latest toast's text, or "no toast", becomes the failure
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast() ?: "no toast", sets.isNotEmpty())

        val body = sets.single()
        assertEquals(roomId, body["roomId"]!!.asInt)
        assertEquals(listOf(501), body["redUserIds"]!!.asJsonArray.map { it.asInt })
        assertEquals(listOf(502), body["blueUserIds"]!!.asJsonArray.map { it.asInt })
        // pkTime is sent in minutes, so the pkTime15 option gives 15.
        assertEquals(15, body["pkTime"]!!.asInt)
    }
}
