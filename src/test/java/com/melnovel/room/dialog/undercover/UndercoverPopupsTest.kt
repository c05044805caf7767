package com.melnovel.room.dialog.undercover

import backend.waitFor
import backend.tap
import backend.row
import backend.find
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import app.json.GsonProvider
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomKv.GameUndercoverKv
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Who-is-the-undercover (job 138): a player sees their own word and votes for another player, which is sent for the room. */
@RunWith(RobolectricTestRunner::class)
class UndercoverPopupsTest {
    private lateinit var server: HttpServer
    private val votes = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/game/undercover/vote") { exchange ->
            synchronized(votes) { votes.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""")
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        MmkvStore.putString("userInfo", """{"userId":1001,"name":"Amy"}""")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 33 }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    @Test
    fun aPlayerSeesTheirWordAndVotesForAnotherPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val kv = GsonProvider.getGson().fromJson("""{"periodId":4,"state":2,"undercoverWords":"梨","civilianWords":"苹果","result":0,
            "gameDuration":"","userList":[
            {"userId":1001,"userName":"Amy","micIndex":1,"role":2,"words":"苹果","state":0,"isVoted":false},
            {"userId":2002,"userName":"Bob","micIndex":2,"role":1,"words":"梨","state":0,"isVoted":false}]}""", GameUndercoverKv::class.java)
        val voted = ArrayList<String>()
        val listener = object : UndercoverGameListener {
            override fun start() {}
            override fun onNextRound() {}
            override fun end() {}
            override fun onPlayerVoted(id: String) {}
            override fun onWordAssigned(word: String) { voted.add(word) }
            override fun close() {}
        }
        UndercoverPopupManager.showGamePopup(activity, 33, kv, listener)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = find(ShadowDialog.getLatestDialog().window!!.decorView, UndercoverPopups::class.java)!!
        assertEquals("词语：苹果", popup.findViewById<TextView>(R.id.wordText).text.toString())
        val players = popup.findViewById<RecyclerView>(R.id.players)
        waitFor { players.findViewHolderForAdapterPosition(1) != null }

        tap(row(players, 1).findViewById<View>(R.id.phone))
        waitFor { voted.isNotEmpty() }

        val sent = votes.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"roomId\":33") && sent.contains("\"userId\":2002"))
        assertEquals(listOf("Bob"), voted)
        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
