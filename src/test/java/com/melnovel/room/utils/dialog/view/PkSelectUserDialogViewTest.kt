package com.melnovel.room.utils.dialog.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import app.core.RoomManager
import backend.BackendServer
import backend.TestBackend
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.google.gson.JsonElement
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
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
import org.robolectric.shadows.ShadowToast
import startup.FunctionRouter
import java.time.Duration
import java.util.Collections

/** In-room red-vs-blue PK (job 128): from the host controls the host picks a red and a blue player and a duration, and the PK is set on the server. */
@RunWith(RobolectricTestRunner::class)
class PkSelectUserDialogViewTest {
    private val sets = Collections.synchronizedList(ArrayList<Map<String, JsonElement>>())

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        MmkvStore.putString("_SERVER_HOST", TestBackend.start())
        BackendServer.on("chatroom/pk/set") { call -> sets.add(call.params); "ok" }
        // The host, signed in.
        MmkvStore.putString("userInfo", "{\"userId\":500,\"nickName\":\"主持\"}")
        BaseManager.getInstance().init(app, FunctionRouter(app))
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 66; chatroomId = 66 }
        RoomManager.getInstance().roomType = RoomType.ROOM_TYPE_CHAT.id
        listOf(501L to "Red Fox", 502L to "Blue Jay").forEachIndexed { i, (id, nick) ->
            RoomManager.getInstance().onMicUserMap["guestInfo_${i + 1}"] = GuestInfo().apply { userId = id; name = nick }
        }
    }

    @After
    fun tearDown() {
        RoomManager.getInstance().onMicUserMap.clear()
        RoomManager.getInstance().roomInfo = null
        RoomManager.getInstance().roomType = 0
        BackendServer.on("chatroom/pk/set") { null }
        BackendServer.stop()
    }

    @Test
    fun theHostPicksOnePlayerPerSideAndFifteenMinutesAndThePkIsSetOnTheServer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextHolder.setCurrentContext(activity)
        DialogLauncher.showController(activity, 0, true)
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.gameRoomFourthLabel) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.gameRoomFourthLabel).performClick()

        var pk: PkSelectUserDialogView? = null
        waitFor {
            pk = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, PkSelectUserDialogView::class.java) }
            pk?.findViewById<RecyclerView>(R.id.recyclerList)?.findViewHolderForAdapterPosition(1) != null
        }
        val red = pk!!.findViewById<RecyclerView>(R.id.optionList)
        val blue = pk!!.findViewById<RecyclerView>(R.id.recyclerList)
        // A user's taps come some time apart: the rows ignore a tap that follows another within 100 ms.
        val pause = { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) }
        red.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userItem).performClick()
        pause()
        blue.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.userItem).performClick()
        pause()
        pk!!.findViewById<View>(R.id.pkTime15).performClick()
        pk!!.findViewById<View>(R.id.choiceSubtitleText).performClick()
        waitFor { sets.isNotEmpty() && pk!!.isDismiss }
        assertTrue(ShadowToast.getTextOfLatestToast() ?: "no toast", sets.isNotEmpty())

        val body = sets.single()
        assertEquals(66, body["roomId"]!!.asInt)
        assertEquals(listOf(501), body["redUserIds"]!!.asJsonArray.map { it.asInt })
        assertEquals(listOf(502), body["blueUserIds"]!!.asJsonArray.map { it.asInt })
        assertEquals(15, body["pkTime"]!!.asInt)
    }
}
