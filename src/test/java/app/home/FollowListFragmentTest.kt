/*
 * Drives FollowListFragment inside a Robolectric activity against a local HTTP server. The server
 * answers the room-list endpoint with two followed users and two rooms. The test then checks how
 * the fragment turns that single answer into header rows and room rows. The handler records each
 * request body so the test can confirm what the fragment sent. The fragment loads asynchronously,
 * so the test pumps the main looper until the adapter fills or ten seconds pass.
 */
package app.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.home.entity.FollowItemEntity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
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

/**
 * The home tab's follow page asks for the follow tab's rooms and lays them out under three header rows: the
 * count of followed friends in rooms, the row of those friends, and the title of the rooms that follow.
 */
@RunWith(RobolectricTestRunner::class)
class FollowListFragmentTest {
    private lateinit var server: HttpServer
    /**
     * Appended from the server's handler thread under the list's own lock.
     */
    private val bodies = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/chatroom/home/getRoomList") { exchange ->
            synchronized(bodies) { bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            val body = ("""{"code":200,"success":true,"msg":"","data":{""" +
                """"followUserList":[{"userId":7,"userName":"阿七","roomId":31},{"userId":8,"userName":"小八","roomId":32}],""" +
                """"roomBool":true,""" +
                """"roomVOList":[{"roomId":31,"name":"星光茶话会","coverImage":"a.png"},{"roomId":32,"name":"夜猫电台","coverImage":"b.png"}]}}""")
                .toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theFollowedFriendsAndRoomsAreShownUnderTheirHeaders() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FollowListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        @Suppress("UNCHECKED_CAST")
        val rows = (page.requireView() as RecyclerView).adapter as BaseQuickAdapter<FollowItemEntity, *>
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // single() also fails if the fragment sent more than one request, so this checks both the
        // request count and the game id in the body.
        assertTrue(bodies.single().contains("\"gameId\":100015"))
        // Row types in order: 3 for the friends-count header, 1 for the row of friends, 3 again
        // for the rooms title, then 2 for each room. Two rooms in the answer give five rows.
        assertEquals(listOf(3, 1, 3, 2, 2), rows.data.map { it.itemType })
        assertEquals("你关注的好友正在嗨聊（2）", rows.data[0].title)
        assertEquals(listOf("阿七", "小八"), rows.data[1].followUserList.map { it.userName })
        assertEquals("关注的房间", rows.data[2].title)
        assertEquals(listOf("星光茶话会", "夜猫电台"), rows.data.drop(3).map { it.name })
    }
}
