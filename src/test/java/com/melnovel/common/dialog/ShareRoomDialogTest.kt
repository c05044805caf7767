package com.melnovel.common.dialog

import backend.waitFor
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.FriendListAdapter
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.gson.JsonParser
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.ShareRoom
import com.melnovel.common.entity.ShareRoomEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import startup.FunctionRouter
import java.net.HttpURLConnection
import java.net.URL

/** Sharing a room (job 102): the share sheet lists the user's friends, and a tap on one sends them the room card. */
@RunWith(RobolectricTestRunner::class)
class ShareRoomDialogTest {
    private lateinit var url: String

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        BaseManager.getInstance().init(app, FunctionRouter(app))
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    private fun signIn(phone: String, name: String): Pair<Long, String> {
        val id = BackendServer.addUser(phone, name)
        return id to post("/user/api/user/register?mobile=$phone&code=1234", "").getAsJsonObject("data").get("access_token").asString
    }

    private fun post(path: String, token: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", token)
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Lets a popup's show or dismiss animation run to its end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aTapOnAFriendInTheShareSheetSendsThemTheRoomCard() {
        val (me, myToken) = signIn("13800138051", "松子")
        val (friend, friendToken) = signIn("13800138052", "山雀")
        post("/user/user/follow/add?remoteId=$friend", myToken)
        post("/user/user/follow/add?remoteId=$me", friendToken)
        MmkvStore.putString("melnoVelToken", myToken)
        MmkvStore.putString("userInfo", "{\"userId\":$me,\"nickName\":\"松子\"}")
        RongIMClient.connect(me.toString(), null)
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextHolder.setCurrentContext(room)

        val card = ShareRoomEntity().apply { roomId = "100321"; roomName = "松林夜话"; roomType = "100003"; roomCover = "" }
        val sheet = ShareRoomDialog(room, card)
        sheet.show()
        val people = sheet.findViewById<RecyclerView>(R.id.peopleRecyclerView)
        waitFor(50) { (people.adapter as FriendListAdapter).allItem.isNotEmpty() && people.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(friend), (people.adapter as FriendListAdapter).allItem.map { it.remoteId.toLong() })

        people.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var sent: List<ShareRoom> = emptyList()
        waitFor(50) {
            sent = RongCoreClient.getInstance().historyOf(Conversation.ConversationType.PRIVATE, friend.toString(), -1, 10)
                .map { it.content }.filterIsInstance<ShareRoom>()
            sent.isNotEmpty()
        }

        assertEquals(listOf("100321" to "松林夜话"), sent.map { it.roomId to it.roomName })
    }
}
