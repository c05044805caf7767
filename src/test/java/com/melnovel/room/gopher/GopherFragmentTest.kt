package com.melnovel.room.gopher

import backend.waitFor
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.MelnoVel.app.R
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

/** Whack-a-gopher's first tab, the plain hammers: it asks for hammer kind 1 and shows the backend's hammer prices. */
@RunWith(RobolectricTestRunner::class)
class GopherFragmentTest {
    private lateinit var server: HttpServer
    private val priceBodies = ArrayList<String>()
    private val luckyQueries = ArrayList<String>()

    private fun answer(exchange: HttpExchange, json: String) {
        val body = json.toByteArray()
        TestBackend.json(exchange, body)
    }

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/mouse/price/list") { exchange ->
            synchronized(priceBodies) { priceBodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":[
                {"id":1,"type":1,"price":20,"quantity":1,"ticket":1},
                {"id":2,"type":1,"price":200,"quantity":10,"ticket":10}]}""")
        }
        server.createContext("/wallet/mouse/ticketCount") { answer(it, """{"code":200,"success":true,"msg":"","data":{"count":7}}""") }
        server.createContext("/wallet/mouse/lucky/awardInfo") { exchange ->
            synchronized(luckyQueries) { luckyQueries.add(exchange.requestURI.query ?: "") }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":null}""")
        }
        server.createContext("/") { answer(it, """{"code":200,"success":true,"msg":"","data":null}""") }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun asksForThePlainHammersAndShowsTheirPrices() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = GopherFragment(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val text = { id: Int -> page.requireView().findViewById<TextView>(id).text.toString() }
        waitFor { text(R.id.label7) == "打10次" && text(R.id.label2) == "高级锤子x7" }

        assertEquals("x1", text(R.id.label3))
        assertEquals("打1次", text(R.id.label6))
        assertEquals("x10", text(R.id.label4))
        assertEquals("打10次", text(R.id.label7))
        assertEquals("高级锤子x7", text(R.id.label2))
        val body = priceBodies.single().replace(" ", "")
        assertTrue(body, body.contains("\"type\":1"))
        assertEquals("type=1", luckyQueries.single())
    }
}
