/*
 * Drives the number-bomb game end to end through one room visit: the host controls start the game,
 * a server handler answers the create call by writing the game into the chat room's key-values,
 * and the popup then reads its range from there. The visitor is made the room owner and seated,
 * because starting the game from the host controls and guessing from a mic both need that. The
 * teardown removes the numberBomb key-value before closing the visit, so a later test does not
 * open onto a game already set up.
 */
package com.melnovel.room.dialog.bomb

import backend.BackendServer
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.view.ViewGroup
import app.binding.SearchBarBinding
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.room.RoomVisit
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import com.melnovel.app.room.RoomVisit as Room

/**
 * Number bomb, started by the host from the room games of the host controls: once the server has set the
 * game up, a player on a mic types a guess; one outside the range is refused, one inside goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DigitalBombPopupsTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138137", "阿May")
    }

    @After
    fun tearDown() {
        RongChatRoomClient.getInstance().removeChatRoomEntry(visit.roomId.toString(), "numberBomb", null)
        visit.close()
    }

    @Test
    fun theHostStartsTheGameAndAGuessOutsideTheRangeIsRefusedAndOneInsideIsSent() {
        // Making the visitor the owner is what puts the room-games entry into the host controls
        // opened from the mic button.
        visit.room["ownerId"] = visit.userId
        // The server sets the new game up as the room's key-value.
        val created = Collections.synchronizedList(ArrayList<String>())
        // Records each create call as roomId/nextRound and writes periodId 5 with the range 1 to
        // 100; the popup's title and the guess's periodId both come from this value.
        BackendServer.on("chatroom/game/bomb/createGameNumberBomb") { call ->
            created.add(call.s("roomId") + "/" + call.s("nextRound"))
            RongChatRoomClient.getInstance().setChatRoomEntry(visit.roomId.toString(), "numberBomb",
                """{"periodId":5,"bombMinNum":1,"bombMaxNum":100,"state":1,"userList":[]}""", null)
            ""
        }
        // Records guess calls with a canned answer; the single() check below also shows that the
        // out-of-range 101 never reached it.
        val guesses = Room.record("chatroom/game/bomb/guessGameNumberBomb", mapOf("id" to 3, "userId" to visit.userId,
            "userName" to "阿May", "photo" to "", "bombMinNum" to 38, "bombMaxNum" to 100, "bombNum" to 37, "state" to 0))
        val screen = visit.enter()
        visit.seat(screen, visit.userId)

        tap(RoomActivity.getBinding(screen).ivMic)
        Room.tapText("房间游戏")
        Room.tapText("数字炸弹")
        val popup = Room.awaitPopup(DigitalBombPopups::class.java)
        // Exactly one create call, with nextRound false for a new game.
        assertEquals(listOf("${visit.roomId}/false"), created)
        val playing = SearchBarBinding.bind(popup.findViewById<ViewGroup>(R.id.toolbar_container).getChildAt(0))
        assertEquals("数字范围1~100", playing.title.text.toString())

        // 101 lies above bombMaxNum 100, so the subtitle warning shows instead of a server call.
        type(playing.input, "101")
        tap(playing.button)
        waitFor(0) { playing.subtitle.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, playing.subtitle.visibility)

        type(playing.input, "37")
        tap(playing.button)
        waitFor(50) { guesses.isNotEmpty() }

        // periodId 5 comes from the key-value written by the create handler, not from anything
        // typed.
        assertEquals(listOf(visit.roomId.toString(), "5", "37"), listOf("roomId", "periodId", "bombNum").map { guesses.single()[it] })
        // A sent guess clears the input.
        assertEquals("", playing.input.text.toString())
    }
}
