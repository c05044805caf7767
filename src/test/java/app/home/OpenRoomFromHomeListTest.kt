package app.home

import backend.tap
import backend.row
import app.core.RoomManager
import backend.waitFor
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import app.gameroom.KtvRoomFragment
import app.gift.request.ActivityStack
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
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
import java.net.HttpURLConnection
import java.net.URL
import startup.FunctionRouter

/**
 * Opening a room from the home tab's room list: a tap on a KTV room asks BaseManager to jump to the room, the
 * room manager enters it on the server (goRoom, then the room's info) and asks for the room screen with that
 * room's info; RoomActivity then shows the KTV room's fragment.
 */
@RunWith(RobolectricTestRunner::class)
class OpenRoomFromHomeListTest {

    private lateinit var url: String

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        // A signed-in user, as the start chain leaves one: the token the server gave and the cached profile.
        val userId = BackendServer.addUser("13800138021", "小鹿")
        val login = post("/user/api/user/register?mobile=13800138021&code=1234")
        MmkvStore.putString("melnoVelToken", login.getAsJsonObject("data").get("access_token").asString)
        MmkvStore.putString("userInfo", "{\"userId\":$userId,\"nickName\":\"小鹿\"}")
        RoomManager.getInstance().roomInfo = null // in no room yet (an earlier test may have entered one)
    }

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    private fun post(path: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    @Test
    fun aTapOnAKtvRoomOpensTheRoomScreenWithTheKtvFragment() {
        val ktvRoomId = (BackendServer.addRoom("周五K歌夜", RoomType.ROOM_TYPE_KTV.id.toLong(), "KTV")["roomId"] as Number).toInt()
        val app = RuntimeEnvironment.getApplication()
        BaseManager.getInstance().init(app, FunctionRouter(app))

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityStack.pushActivity(home)
        val page = RoomListFragment.newInstance(RoomType.ROOM_TYPE_KTV.id)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val rooms = list.adapter as BaseQuickAdapter<RoomInfoJavaEntity, *>
        waitFor(0) { rooms.data.isNotEmpty() }
        assertEquals(ktvRoomId, rooms.data[0].roomId.toInt())

        tap(row(list, 0))
        var started: Intent? = null
        waitFor(0) { started = shadowOf(home).nextStartedActivity; started != null }

        val roomInfo = started!!.getParcelableExtra<GetRoomInfoEntity>("roomInfo")!!
        assertEquals(ktvRoomId, roomInfo.roomId)
        assertEquals(RoomType.ROOM_TYPE_KTV.id.toString(), roomInfo.gameId)
        val screen = RoomVisit.open(started)
        assertEquals(ktvRoomId, RoomActivity.getRoomInfo(screen)!!.roomId)
        assertTrue(screen.supportFragmentManager.fragments.any { it is KtvRoomFragment })
    }
}
