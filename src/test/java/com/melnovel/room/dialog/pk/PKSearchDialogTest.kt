package com.melnovel.room.dialog.pk

import backend.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.GetRoomInfoEntity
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
import java.time.Duration

/** Cross-room PK (job 129): the host types a room ID, the found room is listed, and its PK button invites it against the host's room. */
@RunWith(RobolectricTestRunner::class)
class PKSearchDialogTest {
    private lateinit var server: HttpServer
    private val searches = ArrayList<String>()
    private val invites = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/room/pk/searchRoom") { exchange ->
            synchronized(searches) { searches.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":[{"roomId":8899,"name":"Night Owls","heat":120,"onlineCount":9}]}""")
        }
        server.createContext("/chatroom/room/pk/invite") { exchange ->
            synchronized(invites) { invites.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""")
        }
        server.createContext("/") { answer(it, """{"code":200,"success":true,"msg":"","data":[]}""") }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 66 }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    private fun findPopup(view: View): PKSearchDialog? {
        if (view is PKSearchDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aRoomFoundByItsTypedIdIsInvitedToPkAgainstTheHostsRoom() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pk = RoomPKDialog(activity, 0)
        XPopup.Builder(activity).hasShadowBg(false).dismissOnTouchOutside(true).enableDrag(false).asCustom(pk).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pk.findViewById<View>(R.id.iconThree).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val search = findPopup(ShadowDialog.getLatestDialog().window!!.decorView)!!

        search.findViewById<EditText>(R.id.searchEditText).setText("8899")
        search.findViewById<View>(R.id.searchTextView).performClick()
        val found = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { found.adapter!!.itemCount == 1 && found.findViewHolderForAdapterPosition(0) != null }
        val row = found.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Night Owls", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("ID:8899", row.findViewById<TextView>(R.id.tvRoomId).text.toString())

        row.findViewById<View>(R.id.btnPkAction).performClick()
        waitFor { invites.isNotEmpty() && search.isDismiss }

        assertTrue(searches.single(), searches.single().replace(" ", "").contains("\"roomId\":\"8899\""))
        val sent = invites.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"roomId\":66") && sent.contains("\"remoteRoomId\":8899"))
        assertTrue(search.isDismiss)
    }
}
