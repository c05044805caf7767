package com.melnovel.room.dialog.custom

import backend.waitFor
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gift.request.ActivityStack
import backend.BackendServer
import backend.TestBackend
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Collections

/** Choosing a seat layout (job 113): the sheet lists the server's layouts, and a tap on one saves it for the room. */
@RunWith(RobolectricTestRunner::class)
class MicLayoutDialogTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        MmkvStore.putString("_SERVER_HOST", TestBackend.start())
        BackendServer.on("chatroom/roomMicClassify/queryMicClassifyList") {
            listOf(layout(1, "八麦"), layout(2, "十二麦"), layout(4, "自定义"))
        }
    }

    @After
    fun tearDown() {
        BackendServer.on("chatroom/roomMicClassify/queryMicClassifyList") { ArrayList<Any>() }
        BackendServer.on("chatroom/mic/roomMicSet") { null }
        BackendServer.stop()
    }

    private fun layout(id: Long, name: String) = mapOf("id" to id, "bgImg" to "", "defaultFlag" to 0, "gameSecondId" to 0,
        "icon" to "", "micIndexs" to "", "name" to name)

    @Test
    fun aTapOnALayoutSavesItAsTheRoomsSeatLayout() {
        val saved = Collections.synchronizedList(ArrayList<Pair<String, String>>())
        BackendServer.on("chatroom/mic/roomMicSet") { call -> saved.add(call.s("roomId") to call.s("micType")); null }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityStack.pushActivity(host)
        val room = GetRoomInfoEntity().apply { roomId = 2024 }
        val sheet = MicLayoutDialog(host, room)
        XPopup.Builder(host).asCustom(sheet).show()
        var list: RecyclerView? = null
        waitFor(50) {
            list = (ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content))?.let { find(it) }
            list?.findViewHolderForAdapterPosition(2) != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor(50) { saved.isNotEmpty() && !sheet.isShow }

        assertEquals(listOf("2024" to "2"), saved)
        assertFalse(sheet.isShow)
    }

    private fun find(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
