package com.melnovel.room.dialog.anchorRoom

import backend.waitFor
import backend.find
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.view.PublishDialogView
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

/** Anchor room fans group (job 133): the join price comes from the server, and confirming it joins the room's fans group. */
@RunWith(RobolectricTestRunner::class)
class JoinFansDialogTest {
    private lateinit var server: HttpServer
    private val joins = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/broadcast/queryJoinFansGroupInfo") {
            answer(it, """{"code":200,"success":true,"msg":"","data":{"fansGroupMemberCount":5,"userName":"Lily","photo":""}}""")
        }
        server.createContext("/chatroom/broadcast/queryJoinFansGroupDiamond") {
            answer(it, """{"code":200,"success":true,"msg":"","data":{"discountDiamondNum":66,"diamondNum":99}}""")
        }
        server.createContext("/wallet/user/account/joinFansGroup") { exchange ->
            synchronized(joins) { joins.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""")
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 77 }
        RoomManager.getInstance().setFansGroupFlag(false)
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    @Test
    fun confirmingTheServerPriceJoinsTheRoomsFansGroup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var joined = 0
        val dialog = JoinFansDialog(activity) { joined++ }
        XPopup.Builder(activity).asCustom(dialog).show()
        val price = dialog.findViewById<TextView>(R.id.tvJoinPrice)
        val members = dialog.findViewById<TextView>(R.id.tvMemberCount)
        // The price and the member count come from two requests.
        waitFor { price.text.toString() == "加入粉丝团66贝壳" && members.text.isNotEmpty() }
        assertEquals("加入粉丝团66贝壳", price.text.toString())
        assertEquals("团成员  4", members.text.toString())

        dialog.findViewById<View>(R.id.ivJoin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = find(ShadowDialog.getLatestDialog().window!!.decorView, PublishDialogView::class.java)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.findViewById<View>(R.id.X).performClick()
        waitFor { joined == 1 && dialog.isDismiss }

        assertEquals(1, joins.size)
        assertTrue(RoomManager.getInstance().isFansGroupFlag)
        assertTrue(dialog.isDismiss)
    }
}
