/*
 * Checks a purchase in the shop screen against a local HttpServer built per test. startServer
 * registers canned JSON answers by path, records each buyGoods body in buys, and points the app's
 * stored server host at the server's port. The test opens the screen by its route, taps the first
 * goods row, and confirms in the dialog. It then checks the fields the server received. stopServer
 * shuts the server down after each test.
 */
package com.melnovel.mine.knapsack

import backend.tap
import backend.waitFor
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.gson.JsonObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The shop: a decoration of the server's list is bought with shells, and the server receives the purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ShoppingActivityTest {
    private lateinit var server: HttpServer
    /**
     * The HTTP handler thread adds to this list and the test thread reads it, so every add is
     * synchronized on the list.
     */
    private val buys = ArrayList<JsonObject>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        // HttpServer picks the context with the longest matching path prefix, so any path not
        // registered below gets this empty success with null data.
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.createContext("/wallet/user/goods/queryGoodsCategoryList") { exchange ->
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":[{"id":12,"title":"气泡"}]}""".toByteArray())
        }
        server.createContext("/wallet/user/goods/queryGoodsListByCategoryId") { exchange ->
            val props = """{\"paymentType\":\"1,2\",\"list\":[{\"price\":\"100\",\"num\":\"7\",\"isSelect\":false}]}"""
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":[{"id":88,"title":"星河气泡","goodsType":0,"give":0,""" +
                """"smallImg":"","props":"$props"}]}""").toByteArray())
        }
        server.createContext("/wallet/user/account/cash") { exchange ->
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":{"gold":20,"diamond":500,"honor":3}}""".toByteArray())
        }
        server.createContext("/wallet/user/goods/buyGoods") { exchange ->
            synchronized(buys) { buys.add(JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Network calls from the app go to the server started above, on the port TestBackend
        // reports.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun buyingADecorationWithShellsSendsThePurchase() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The router only starts the activity from the caller. Robolectric records that intent
        // without launching it, so the next line builds ShoppingActivity from the recorded intent.
        RouterManager.getInstance().build("/module_mine/ShoppingActivity").navigation(caller)
        val screen = Robolectric.buildActivity(ShoppingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Null until the RecyclerView has laid out a holder at position 0, so the wait below also
        // covers the list request.
        fun goods(): View? = screen.findViewById<RecyclerView>(R.id.list_recycler)?.findViewHolderForAdapterPosition(0)?.itemView
        waitFor { goods() != null }

        Thread.sleep(600)
        tap(goods()!!)
        // One second of main-looper time lets the purchase dialog open before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<View>(R.id.buyText))
        waitFor { buys.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "购买成功" }

        val buy = buys.single()
        assertEquals(88, buy["goodId"].asInt)
        // Of the two offered types, the purchase must carry "2", the shells choice this test is
        // about.
        assertEquals("2", buy["paymentType"].asString)
        assertEquals("7", buy["num"].asString)
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
    }
}
