/*
 * Drives the undercover game end to end under Robolectric. A fake backend answers the start call
 * by writing the game's key-value into the chat room. The test taps through the host controls to
 * the start popup, then checks the game popup's words and taps a player's eliminate control. Two
 * synchronized lists record the start and elimination requests, which the backend handlers fill,
 * so the assertions read them only after the popup appears or a wait succeeds. Each test gets a
 * fresh RoomVisit in setUp, and tearDown removes the game entry, clears the game flag and closes
 * the visit.
 */
package com.melnovel.room.dialog.undercover

import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.room.RoomVisit
import core.AppContextHolder
import databinding.DanmeiUndercoverStartBinding
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import com.melnovel.app.room.RoomVisit as Room

/**
 * Who-is-the-undercover, started by the host from the room games of the host controls: its start popup
 * starts the game on the server, the game popup shows the host both sides' words and players, and the host's tap on
 * a player eliminates them for the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class UndercoverPopupsTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138138", "阿May")
    }

    @After
    fun tearDown() {
        // Removes the game key-value the start handler wrote and clears the game flag the game
        // popup relies on, before the visit itself is closed.
        RongChatRoomClient.getInstance().removeChatRoomEntry(visit.roomId.toString(), "gameUndercover", null)
        AppContextHolder.isUndercoverOnGame = false
        visit.close()
    }

    @Test
    fun theHostStartsTheGameAndEliminatesAPlayerForTheRoom() {
        // Making the visitor the room owner is what gives them the host controls behind the mic
        // button.
        visit.room["ownerId"] = visit.userId
        // The server deals the words to the players on the mics as the room's key-value.
        val started = Collections.synchronizedList(ArrayList<String>())
        BackendServer.on("chatroom/game/undercover/gameStart") { call ->
            started.add(call.s("roomId") + "/" + call.s("nextRound"))
            // The key-value lists user 2001 (role 2, the civilian words) before user 2002 (role 1,
            // the undercover words), so row 0 of the players list is 2001, the id the final
            // assertion expects.
            RongChatRoomClient.getInstance().setChatRoomEntry(visit.roomId.toString(), "gameUndercover", """{"periodId":4,"state":2,
                "undercoverWords":"梨","civilianWords":"苹果","result":0,"gameDuration":"","userList":[
                {"userId":2001,"userName":"Amy","micIndex":1,"role":2,"words":"苹果","state":0,"isVoted":false},
                {"userId":2002,"userName":"Bob","micIndex":2,"role":1,"words":"梨","state":0,"isVoted":false}]}""", null)
            "ok"
        }
        val out = Collections.synchronizedList(ArrayList<String>())
        BackendServer.on("chatroom/game/undercover/dieOut") { call -> out.add(call.s("roomId") + "/" + call.s("userId")); "" }
        val screen = visit.enter()

        tap(RoomActivity.getBinding(screen).ivMic)
        Room.tapText("房间游戏")
        Room.tapText("谁是卧底")
        tap(DanmeiUndercoverStartBinding.bind(Room.awaitPopup(UndercoverStartGamePopups::class.java).popupImplView).leftIcon)
        val game = Room.awaitPopup(UndercoverPopups::class.java)
        // A single entry with nextRound false shows the start popup sent exactly one request, for
        // a fresh game rather than a next round.
        assertEquals(listOf("${visit.roomId}/false"), started)
        assertTrue(AppContextHolder.isUndercoverOnGame)
        assertEquals("梨", game.findViewById<TextView>(R.id.undercoverWords).text.toString())
        assertEquals("苹果", game.findViewById<TextView>(R.id.civilianWords).text.toString())

        val civilians = game.findViewById<RecyclerView>(R.id.peopleList)
        tap(row(civilians, 0).findViewById<View>(R.id.phone))
        // The elimination request reaches the backend handler asynchronously, so the test polls
        // for it before asserting.
        waitFor(50) { out.isNotEmpty() }

        assertEquals(listOf("${visit.roomId}/2001"), out)
    }
}
