package com.melnovel.app.lucky2

import backend.waitFor
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding3.GiftPanelBinding
import com.MelnoVel.app.lucky2.LuckyHigherFragment
import backend.TestBackend
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Star-exploration lucky wheel (job 140): a tier that costs more energy stones than the user holds is refused, and an affordable tier draws that many times. */
@RunWith(RobolectricTestRunner::class)
class LuckyHigherFragmentTest {
    private lateinit var server: HttpServer
    private val draws = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/lucky/price/list") {
            answer(it, """{"code":200,"success":true,"msg":"","data":[{"id":1,"ticket":1,"quantity":1,"type":2},
                {"id":2,"ticket":10,"quantity":10,"type":2},{"id":3,"ticket":50,"quantity":50,"type":2}]}""")
        }
        server.createContext("/wallet/lucky/ticketCount") { answer(it, """{"code":200,"success":true,"msg":"","data":{"count":20}}""") }
        server.createContext("/wallet/lucky/gift/list") { answer(it, """{"code":200,"success":true,"msg":"","data":{"gifts":[]}}""") }
        server.createContext("/wallet/lucky/luck") { exchange ->
            synchronized(draws) { draws.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":[{"giftId":7,"giftName":"玫瑰","giftNum":10}]}""")
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.canClick = true
    }

    @After
    fun stopServer() {
        AppContextHolder.canClick = true
        server.stop(0)
    }

    @Test
    fun aTierAboveTheStonesHeldIsRefusedAndAnAffordableOneDrawsItsCount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LuckyHigherFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val wheel = GiftPanelBinding.bind(page.requireView())
        waitFor { wheel.textSix.text.toString() == "x20" && wheel.textTwo.text.toString() == "探索50次" }
        assertEquals("探索10次", wheel.textOne.text.toString())

        wheel.bottomLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("能量石不足", ShadowToast.getTextOfLatestToast())
        assertTrue(draws.isEmpty())

        wheel.contentLayout.performClick()
        waitFor { draws.isNotEmpty() }
        val sent = draws.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"type\":2") && sent.contains("\"quantity\":10"))
    }
}
