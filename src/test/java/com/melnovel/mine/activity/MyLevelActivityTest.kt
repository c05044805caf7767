/*
 * Checks the level screen against a local HTTP server: it shows the level the server reports and
 * the level after it. A catch-all context answers every other path with null data. The level path
 * records the requested type and answers level 12. Setup also stores the server host and a user
 * record. The test then opens the screen through the router, polls for the level text and checks
 * that one request with type 1 was sent.
 */
package com.melnovel.mine.activity

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ContentPageBinding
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

/** My level: the page shows the wealth level the server reports and the level that comes next. */
@RunWith(RobolectricTestRunner::class)
class MyLevelActivityTest {
    private lateinit var server: HttpServer
    /**
     * Holds each level request's type, added under a lock on the list.
     */
    private val types = ArrayList<Int>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        // HttpServer routes a request to the context with the longest matching path prefix, so
        // this root context takes every path except the level query.
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            // Every other call succeeds with null data.
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.createContext("/user/user/userbase/queryUserLevel") { exchange ->
            val type = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject["type"].asInt
            synchronized(types) { types.add(type) }
            // Level 12, with exp 1800 lying between 1000 and 3000.
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":{"level":12,"exp":1800,"expStart":1000,"expEnd":3000}}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Points the stored server host at this server's port.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        // Stores a user record with id 10000007 under userInfo.
        MmkvStore.putString("userInfo", """{"userId":10000007,"nickname":"小雨"}""")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theWealthLevelFromTheServerIsShownWithTheNextLevel() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MyLevelActivity").navigation(caller)
        val screen = Robolectric.buildActivity(MyLevelActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val page = ContentPageBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Polls for up to 10 seconds, running 100 ms of main-looper tasks and sleeping 20 ms so
        // the server thread can answer.
        val deadline = System.currentTimeMillis() + 10_000
        // The expected title has a trailing space, so the comparison is exact.
        while (page.cardTitle.text.toString() != "Lv.12 " && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Exactly one level request was sent, with type 1.
        assertEquals(listOf(1), types)
        assertEquals("Lv.12 ", page.cardTitle.text.toString())
        assertEquals("Lv.12 ", page.topTitle.text.toString())
        // The next level is the reported 12 plus one.
        assertEquals("Lv.13 ", page.bodyLabelPrimary.text.toString())
    }
}
