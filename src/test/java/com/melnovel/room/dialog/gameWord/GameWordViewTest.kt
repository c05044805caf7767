/*
 * Tests the word-guess view and the rank dialog against a local HTTP server and the IM chat room's
 * key-values. The game state is put straight into the RoomManager singleton rather than coming
 * from a room. The before-method registers the answer-status and answer endpoints, points the
 * stored server host at the server's port and stores the signed-in user as 1001. Each test then
 * builds a bare activity and mounts the view or dialog. Whether the user is the guesser or the
 * maker follows from makerId compared with that 1001, which is why the tests change
 * gameWordKvInfo. The after-method clears both RoomManager fields so no state leaks into the next
 * test.
 */
package com.melnovel.room.dialog.gameWord

import backend.waitFor
import backend.tap
import backend.type
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomKv.GameWordKvInfo
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.lxj.xpopup.XPopup
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Word-guess game: a guesser who has not answered yet types a guess, which is sent for the room, and a right answer closes
 * the input; the game's dialog lists the room's current rank.
 */
@RunWith(RobolectricTestRunner::class)
class GameWordViewTest {
    private lateinit var server: HttpServer
    /**
     * Request bodies of answerRiddle calls; the server's handler adds to it under the list's own
     * lock.
     */
    private val answers = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/chatroom/getAnswerStatus") { answer(it, """{"code":200,"success":true,"msg":"","data":{"status":1}}""") }
        // Keeps each request body and always replies isRight true, so any guess counts as right.
        server.createContext("/chatroom/chatroom/answerRiddle") { exchange ->
            synchronized(answers) { answers.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":{"isRight":true}}""")
        }
        server.start()
        // Points the app's stored server host at the local server's port, so the view's calls
        // reach the contexts above.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        MmkvStore.putString("userInfo", """{"userId":1001,"name":"Amy"}""")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        // roomId 44 is what the answer body must carry; chatroomId 4400 is the IM chat room that
        // the rank test joins.
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 44; chatroomId = 4400 }
        // makerId 2002 differs from the stored user 1001, so the user here is a guesser.
        RoomManager.getInstance().gameWordKvInfo = GameWordKvInfo().apply {
            stepStatus = 5; makerId = 2002; groudNum = 2; question = "打一水果"; answer = "苹果"
        }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().gameWordKvInfo = null
        RoomManager.getInstance().roomInfo = null
        // Stops at once, with no delay for open exchanges.
        server.stop(0)
    }

    @Test
    fun aTypedGuessIsSentForTheRoomAndARightOneClosesTheInput() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val round = GameWordView(activity)
        activity.setContentView(round)
        val input = round.findViewById<EditText>(R.id.chatInput)
        waitFor { input.visibility == View.VISIBLE }
        assertEquals("打一水果", round.findViewById<TextView>(R.id.chatHint).text.toString())
        assertEquals("此处输入谜底", input.hint.toString())

        type(input, "苹果")
        tap(round.findViewById<View>(R.id.chatSend))
        // The input hides once the server has said the answer is right.
        waitFor { input.visibility == View.GONE }

        val sent = answers.single().replace(" ", "")
        // The body carries roomId 44 from roomInfo, not chatroomId 4400.
        assertTrue(sent, sent.contains("\"roomId\":44") && sent.contains("\"answer\":\"苹果\""))
        assertEquals("回答正确", round.findViewById<TextView>(R.id.chatTip).text.toString())
        assertEquals(View.VISIBLE, round.findViewById<View>(R.id.chatTip).visibility)
    }

    @Test
    fun aGameEndTheServerRefusesShowsItsMessageInsteadOfEndingTheGame() {
        // A context added after start still answers; this one refuses the game end with code
        // 300006 and its own message.
        server.createContext("/chatroom/chatroom/gameOver") { answer(it, """{"code":300006,"success":false,"msg":"房间没有数据","data":null}""") }
        RoomManager.getInstance().gameWordKvInfo = GameWordKvInfo().apply {
            // makerId 1001 matches the stored user, so the user is the maker and the end control
            // shows.
            stepStatus = 6; makerId = 1001; groudNum = 5; question = "打一水果"; answer = "苹果"
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val round = GameWordView(activity)
        activity.setContentView(round)
        val end = round.findViewById<View>(R.id.chatBack)
        waitFor { end.visibility == View.VISIBLE }

        tap(end)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The toast shows the server's msg as it came.
        assertEquals("房间没有数据", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShorterRankDropsTheRowsOfPlayersNoLongerInIt() {
        // Connecting as 1001 and joining 4400 puts the client in the chat room whose gameRank key
        // the dialog lists.
        RongIMClient.connect("1001", null)
        RongChatRoomClient.getInstance().joinChatRoom("4400", 0, null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GameWordDialog(activity)
        XPopup.Builder(activity).asCustom(dialog).show()
        waitFor { dialog.isShow }
        val rows = { dialog.findViewById<RecyclerView>(R.id.rankRecyclerView).adapter!!.itemCount }
        val tom = """{"rank":1,"score":30,"userId":2001,"userName":"Tom","photo":""}"""
        val ann = """{"rank":2,"score":20,"userId":2002,"userName":"Ann","photo":""}"""
        val bob = """{"rank":3,"score":10,"userId":2003,"userName":"Bob","photo":""}"""

        RongChatRoomClient.getInstance().setChatRoomEntry("4400", "gameRank", "[$tom,$ann,$bob]", null)
        waitFor { rows() == 3 }
        // Dropping Bob's entry must shrink the list from 3 rows to 2 and leave no stale third row.
        RongChatRoomClient.getInstance().setChatRoomEntry("4400", "gameRank", "[$tom,$ann]", null)
        waitFor { rows() == 2 }
        // The count is read before the cleanup, so a failing assertion cannot skip closing the
        // dialog, leaving the chat room and removing the key.
        val shown = rows()
        dialog.dismiss()
        RongChatRoomClient.getInstance().quitChatRoom("4400", null)
        RongChatRoomClient.getInstance().removeChatRoomEntry("4400", "gameRank", null)

        assertEquals(2, shown)
    }
}
