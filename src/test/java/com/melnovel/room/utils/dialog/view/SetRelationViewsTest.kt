package com.melnovel.room.utils.dialog.view

import backend.waitFor
import backend.find
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import ixvidor.DialogLauncher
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

/** Heartbeat line (job 130) and love planet (job 131): the host picks the round's relation from the server's list and saves it for the room. */
@RunWith(RobolectricTestRunner::class)
class SetRelationViewsTest {
    private lateinit var server: HttpServer
    private val saved = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        val relations = """{"code":200,"success":true,"msg":"","data":[{"relationId":1,"relationName":"CP"},{"relationId":2,"relationName":"挚友"},{"relationId":3,"relationName":"师徒"}]}"""
        for (game in listOf("heartbeat", "love/planet")) {
            server.createContext("/chatroom/$game/selectRelation") { answer(it, relations) }
            server.createContext("/chatroom/$game/saveRelation") { exchange ->
                synchronized(saved) { saved.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
                answer(exchange, """{"code":200,"success":true,"msg":"","data":null}""")
            }
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 21 }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    /** Taps the relation named [name] in [list] and then [confirm]; returns the body the server saved. */
    private fun pick(popup: BasePopupView, list: Int, confirm: Int, name: String): String {
        val relations = popup.findViewById<RecyclerView>(list)
        waitFor { relations.findViewHolderForAdapterPosition(2) != null }
        val row = (0 until 3).map { relations.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tv_relation).text.toString() == name }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        popup.findViewById<View>(confirm).performClick()
        waitFor { saved.isNotEmpty() && popup.isDismiss }
        assertTrue(popup.isDismiss)
        return saved.single().replace(" ", "")
    }

    @Test
    fun theHeartbeatHostSavesThePickedRelationForTheRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogLauncher.showHeartBeatSetRelation(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = find(ShadowDialog.getLatestDialog().window!!.decorView, HeartBeatSetRelationView::class.java)!!
        val sent = pick(popup, R.id.rv_list, R.id.tv_ui, "挚友")
        assertTrue(sent, sent.startsWith("/chatroom/heartbeat/saveRelation") && sent.contains("\"roomId\":21") && sent.contains("\"relationId\":2"))
    }

    @Test
    fun theLovePlanetHostSavesThePickedRelationForTheRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogLauncher.showZendaVexSetRelation(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = find(ShadowDialog.getLatestDialog().window!!.decorView, ZendaVexSetRelationView::class.java)!!
        val sent = pick(popup, R.id.recyclerList, R.id.textEmpty, "师徒")
        assertTrue(sent, sent.startsWith("/chatroom/love/planet/saveRelation") && sent.contains("\"roomId\":21") && sent.contains("\"relationId\":3"))
    }
}
