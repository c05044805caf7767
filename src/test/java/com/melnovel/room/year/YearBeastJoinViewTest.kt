/*
 * Shows the join popup over a bare activity, with a room already set in the room manager, taps its
 * join control and checks the request that a local HTTP server records. Setup starts the server
 * and puts room 55 into the manager; the popup's title quotes that room's name. The popup's
 * callback counts reloads. The test waits for one reload and for the dismissal, then reads the
 * recorded body and the manager's joined room id. Teardown clears the room and stops the server,
 * so later tests start without them.
 */
package com.melnovel.room.year

import backend.waitFor
import backend.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.RoomManager
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.GetRoomInfoEntity
import com.raltedor.toolkit.ToolkitManager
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

/** New-Year beast event: joining the room's team from the event banner sends the room to the server and marks it as the joined team. */
@RunWith(RobolectricTestRunner::class)
class YearBeastJoinViewTest {
    private lateinit var server: HttpServer
    private val joins = ArrayList<String>()

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/newYearPeriod/joinRoomTeam") { exchange ->
            synchronized(joins) { joins.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        // The expected title quotes this room's name, and the join body is expected to carry its
        // id 55.
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 55; roomName = "星光小屋" }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    @Test
    fun joiningTheRoomTeamSendsTheRoomAndRemembersItAsTheJoinedTeam() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var reloaded = 0
        val join = YearBeastJoinView(activity) { reloaded++ }
        XPopup.Builder(activity).hasShadowBg(false).dismissOnTouchOutside(false).hasStatusBarShadow(true).asCustom(join).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("加入该房间 星光小屋 小队后才能集福气，加入后不可退出，次日自动取消",
            join.findViewById<TextView>(R.id.title_text).text.toString())

        tap(join.findViewById<View>(R.id.icon_three))
        // One reload together with dismissal marks the end of the join round trip.
        waitFor { reloaded == 1 && join.isDismiss }

        // Spaces are removed so the JSON matches however it is spaced. The message argument prints
        // the whole body if the check fails.
        assertTrue(joins.single(), joins.single().replace(" ", "").contains("\"roomId\":55"))
        // Besides sending the request, the join stores room 55 in the manager as the joined room.
        assertEquals(55, RoomManager.getInstance().joinedRoomId)
        assertTrue(join.isDismiss)
    }
}
