package com.melnovel.mine.recall

import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ActivityDetailBinding
import backend.TestBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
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

/** The returning-user page (job 90): a returning user types the friend's return code and binds it. */
@RunWith(RobolectricTestRunner::class)
class OldUserBackActivityTest {
    private lateinit var server: HttpServer
    private val binds = ArrayList<JsonObject>()
    @Volatile private var boundCode = ""

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/user/user/recall/current") { exchange ->
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":{"id":31,"rewardId":4,"rewardStatus":-1,""" +
                """"rewardDiamondNum":60,"recallCode":"$boundCode","leftTime":"6天"}}""").toByteArray())
        }
        server.createContext("/user/user/recall/bind") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            synchronized(binds) { binds.add(body) }
            boundCode = body["recallCode"].asString
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun typingAReturnCodeAndBindingSendsItAndThePageShowsTheBoundCode() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/OldUserBackActivity").navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(OldUserBackActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(OldUserBackActivity::class.java, started).setup().get()
        val page = ActivityDetailBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.label8.text.toString() == "去充值" }
        assertEquals(View.VISIBLE, page.inputText.visibility)

        type(page.inputText, " 886421 ")
        Thread.sleep(600)
        tap(page.label9)
        waitFor { page.label3.text.toString() == "886421" }

        assertEquals(listOf(31), binds.map { it["id"].asInt })
        assertEquals(listOf("886421"), binds.map { it["recallCode"].asString })
        assertEquals(View.GONE, page.inputText.visibility)
        assertEquals(View.VISIBLE, page.label3.visibility)
        assertEquals("已绑定", page.label9.text.toString())
        assertFalse(page.label9.isEnabled)
    }
}
