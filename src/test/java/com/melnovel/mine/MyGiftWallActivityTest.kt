/*
 * Tests that the gift wall screen loads its data by route. A private HttpServer from
 * TestBackend.own() answers the wall, wall-count and user-info paths with fixed JSON. It is
 * started and the toolkit initialised before each test, and it is stopped with no delay after.
 * Each test routes from a bare activity and builds the screen from the captured intent. It then
 * lets the main looper run until the server data is shown, and checks the list, the tab counts and
 * the title or owner.
 */
package com.melnovel.mine

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.RadioGroupBinding
import backend.TestBackend
import backend.waitFor
import com.melnovel.mine.activity.MyGiftWallActivity
import com.melnovel.mine.adapter.MyGiftWallAdapter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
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

/** A user's gift wall, opened by its route, shows the lit gifts, the two tab counts and the owner from the server. */
@RunWith(RobolectricTestRunner::class)
class MyGiftWallActivityTest {
    private lateinit var server: HttpServer
    @Volatile private var wallBody: String = ""

    /**
     * Encodes the JSON with Kotlin's default UTF-8 charset, which the Chinese gift names need, and
     * hands the bytes to TestBackend.json.
     */
    private fun answer(exchange: HttpExchange, json: String) {
        val body = json.toByteArray()
        TestBackend.json(exchange, body)
    }

    @Before
    fun startServer() {
        server = TestBackend.own()
        // The request body is stored before answering, so the final assertion can check what the
        // screen asked for.
        server.createContext("/wallet/gift/giftWall") { exchange ->
            wallBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            answer(exchange, """{"code":200,"success":true,"msg":"ok","data":[""" +
                """{"giftId":3,"giftName":"玫瑰","giftIcon":"","giftCount":4,"sendId":9,"sendPhoto":""},""" +
                """{"giftId":5,"giftName":"火箭","giftIcon":"","giftCount":1,"sendId":8,"sendPhoto":""}]}""")
        }
        // Worked counts: num 2 and total 5 give the tabs 点亮2 and 未点亮3, that is 5 − 2.
        server.createContext("/wallet/gift/giftWallNum") { exchange ->
            answer(exchange, """{"code":200,"success":true,"msg":"ok","data":{"num":2,"total":5}}""")
        }
        server.createContext("/user/user/userbase/queryUserInfoById") { exchange ->
            answer(exchange, """{"code":200,"success":true,"msg":"ok","data":{"userId":77,"name":"小明","avatar":""}}""")
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theRouteShowsTheUsersGiftWallFromTheServer() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The userId 77 travels as an Int extra. navigation starts the activity through the
        // caller, and Robolectric captures that intent instead of launching it.
        RouterManager.getInstance().build("/module_mine/MyGiftWallActivity").withInt("userId", 77).navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(MyGiftWallActivity::class.java.name, started.component!!.className)

        // The screen is built from the routed intent so that its extras reach the activity.
        val screen = Robolectric.buildActivity(MyGiftWallActivity::class.java, started).setup().get()
        val binding = RadioGroupBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val adapter = binding.listView.adapter as MyGiftWallAdapter
        // The loop idles the main looper to run posted callbacks and sleeps 20 ms so the server
        // threads can answer. It stops at 10 s. A bare 点亮 means the counts have not arrived. On
        // timeout the assertions below report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while ((adapter.data.size < 2 || binding.detailText.text.isEmpty() || binding.positiveButton.text.toString() == "点亮")
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("玫瑰", "火箭"), adapter.data.map { it.giftName })
        assertEquals("点亮2", binding.positiveButton.text.toString())
        assertEquals("未点亮3", binding.negativeButton.text.toString())
        assertEquals("小明", binding.detailText.text.toString())
        // The request must carry userId 77 and type 1 as JSON fields.
        assertTrue(wallBody.contains("\"userId\":77") && wallBody.contains("\"type\":1"))
    }

    @Test
    fun theRouteWithTheAiFlagShowsTheCompanionWall() {
        // These contexts are added to the already running server, and only this test needs them.
        server.createContext("/wallet/gift/aiGiftWall") { exchange ->
            answer(exchange, """{"code":200,"success":true,"msg":"ok","data":[""" +
                """{"giftId":7,"giftName":"小熊","giftIcon":"","giftCount":1,"sendId":9,"sendPhoto":""}]}""")
        }
        server.createContext("/wallet/gift/aiGiftWallNum") { exchange ->
            answer(exchange, """{"code":200,"success":true,"msg":"ok","data":{"num":1,"total":5}}""")
        }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MyGiftWallActivity").withInt("userId", 77).withBoolean("isAi", true).navigation(caller)

        val screen = Robolectric.buildActivity(MyGiftWallActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val binding = RadioGroupBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val adapter = binding.listView.adapter as MyGiftWallAdapter
        waitFor { adapter.data.isNotEmpty() && binding.positiveButton.text.toString() != "点亮" }

        assertEquals("陪伴墙", binding.titleText.text.toString())
        assertEquals(listOf("小熊"), adapter.data.map { it.giftName })
        // With num 1 in the AI count answer, the lit tab reads 点亮1.
        assertEquals("点亮1", binding.positiveButton.text.toString())
    }
}
