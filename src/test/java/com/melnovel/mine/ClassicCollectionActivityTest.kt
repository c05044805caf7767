/*
 * Opens the classic-collection screen through its route with a user id and checks it against a
 * local HTTP server that answers the collection list path. The server's handler keeps the raw
 * request body, so the test can check that the routed user id reached the request. It replies with
 * two collections. The screen is built from the intent the router started, and the test then polls
 * the main looper until the list adapter holds both entries.
 */
package com.melnovel.mine

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ImageButtonListBinding
import backend.TestBackend
import com.melnovel.mine.activity.ClassicCollectionActivity
import com.melnovel.mine.adapter.ClassicCollectionAdapter
import com.raltedor.arouter.core.RouterManager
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

/** The classic-collection page, opened by its route for a user, lists that user's medal collections from the server. */
@RunWith(RobolectricTestRunner::class)
class ClassicCollectionActivityTest {
    private lateinit var server: HttpServer
    /**
     * Written on the server's thread and read by the test thread, hence volatile. It starts empty,
     * so a request that never arrives fails the contains check.
     */
    @Volatile private var askedBody: String = ""

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/random/gift/collection/classicList") { exchange ->
            askedBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The second collection has an empty gift list, yet it must still be listed.
            val body = ("""{"code":200,"success":true,"msg":"ok","data":[""" +
                """{"id":1,"collectionName":"星辰","goodsId":5,"title":"t","smallImg":"","giftList":[{"giftId":9,"giftName":"流星","giftIcon":"","lockStatus":1}]},""" +
                """{"id":2,"collectionName":"海洋","goodsId":6,"title":"t","smallImg":"","giftList":[]}]}""").toByteArray()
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
    fun theRouteOpensTheUsersCollectionsFromTheServer() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/ClassicCollectionActivity").withInt("userId", 77).navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(ClassicCollectionActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(ClassicCollectionActivity::class.java, started).setup().get()
        val list = ImageButtonListBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).listView
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms for up to ten seconds, since the response lands on
        // another thread and reaches the adapter through the looper.
        while ((list.adapter as ClassicCollectionAdapter).data.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = (list.adapter as ClassicCollectionAdapter).data
        assertEquals(listOf("星辰", "海洋"), shown.map { it.collectionName })
        // The user id is sent as a JSON number in the request body, not as a string.
        assertTrue(askedBody.contains("\"userId\":77"))
    }
}
