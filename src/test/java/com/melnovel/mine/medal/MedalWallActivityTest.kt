/*
 * Checks the medal wall opened by route for another user, against a local HttpServer. startServer
 * serves one medal-list reply and records the userId of each request in asked. It also stores a
 * signed-in profile whose userId differs from the one in the route. The test builds
 * MedalWallActivity from the intent the router recorded and polls until the list has an adapter.
 * It then checks the request's userId, the header texts and the item count.
 */
package com.melnovel.mine.medal

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.EmptyStateListBinding
import backend.TestBackend
import com.google.gson.JsonParser
import com.melnovel.common.utils.MmkvStore
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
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

/** The medal wall: another user's wall, opened by its route, shows the medals that user has won and the unlock count. */
@RunWith(RobolectricTestRunner::class)
class MedalWallActivityTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread and read on the test thread, so adds are synchronized.
     */
    private val asked = ArrayList<Int>()

    /**
     * One medal item whose goodsId is 100 plus its id, so medal(5, …) gives goodsId 105.
     */
    private fun medal(id: Int, title: String) =
        """{"id":$id,"goodsId":${100 + id},"title":"$title","collectionName":"经典","createdAt":"2026-12-01","processStatus":"","smallImg":""}"""

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.createContext("/wallet/random/gift/collection/queryMedalList") { exchange ->
            val userId = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject["userId"].asInt
            synchronized(asked) { asked.add(userId) }
            // Three medals are served but the wall must list 2. medalNum 2 of totalMedalNum 5
            // becomes "解锁 (2/5)", and charmValue 123456 becomes "12.34w ": 123456 / 10000 =
            // 12.3456, cut to two decimals, where rounding would give 12.35.
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":{"charmValue":123456,"goodsNum":3,"medalNum":2,"totalMedalNum":5,""" +
                """"allList":[${medal(5, "初露锋芒")},${medal(0, "一掷千金")},${medal(9, "星光璀璨")}]}}""").toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        // The signed-in user is 10000007, so the wall must ask for the route's userId and not this
        // one.
        MmkvStore.putString("userInfo", """{"userId":10000007,"nickname":"小雨"}""")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun anotherUsersWallShowsOnlyTheMedalsTheyHaveWon() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MedalWallActivity").withInt("userId", 10000041).navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        // The route must resolve to this activity before it is built from the recorded intent.
        assertEquals(MedalWallActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(MedalWallActivity::class.java, started).setup().get()
        val wall = EmptyStateListBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. Each round idles the main looper 100 ms to deliver
        // callbacks, then sleeps 20 ms of real time so the server thread can answer.
        while (wall.itemList.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Exactly one list request, carrying the route's userId 10000041.
        assertEquals(listOf(10000041), asked)
        assertEquals("解锁 (2/5)", wall.thirdText.text.toString())
        assertEquals("12.34w ", wall.sixthText.text.toString())
        assertEquals("已获得", wall.firstText.text.toString())
        assertEquals(2, wall.itemList.adapter!!.itemCount)
    }
}
