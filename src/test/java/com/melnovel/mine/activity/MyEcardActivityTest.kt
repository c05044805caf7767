/*
 * Checks the greeting-card screen against its own local HTTP server rather than the shared
 * backend. The server records the giveEcardFlag of every card-list request and answers two cards
 * for flag 2 and an empty list otherwise. The test opens the screen through the router from a
 * plain FragmentActivity and finds the tab adapter in the view tree. It polls until the first
 * tab's list has data, then checks the tab titles, the card titles and that both flags were
 * requested.
 */
package com.melnovel.mine.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.entity.EcardInfoEntity
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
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

/** My greeting cards: the received tab lists the cards the server holds as received, the given tab asks for the given ones. */
@RunWith(RobolectricTestRunner::class)
class MyEcardActivityTest {
    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read on the test thread, so every access is
     * synchronized on the list.
     */
    private val flags = ArrayList<Int>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        // The request body is JSON, and only giveEcardFlag is read from it.
        server.createContext("/chatroom/ecardInfo/queryAllEcardList") { exchange ->
            val flag = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject["giveEcardFlag"].asInt
            synchronized(flags) { flags.add(flag) }
            // Flag 2 gets the two cards; any other flag, including 1, gets an empty array.
            val cards = if (flag == 2) """[{"id":1,"title":"阿杰送你的生日贺卡","createdAt":"2026-12-01","ecardIcon":"","wishMessage":"生日快乐"},""" +
                """{"id":2,"title":"小美送你的新年贺卡","createdAt":"2026-12-02","ecardIcon":"","wishMessage":"新年快乐"}]""" else "[]"
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":$cards}""".toByteArray())
        }
        server.start()
        // The toolkit is initialised with the Robolectric application before any screen opens.
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        // Stops at once, allowing no delay for open exchanges.
        server.stop(0)
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView found, or null when
     * there is none.
     */
    private fun listIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theReceivedTabListsTheServersReceivedCards() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Navigating from the caller only records a started intent; the next line builds the real
        // screen from it.
        RouterManager.getInstance().build("/module_mine/MyEcardActivity").navigation(caller)
        val screen = Robolectric.buildActivity(MyEcardActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Tab 0 is the received tab and tab 1 the given tab, as the title check below confirms.
        val tabs = findPager(screen.findViewById(android.R.id.content))!!.adapter as FragmentTabAdapter
        @Suppress("UNCHECKED_CAST")
        fun received() = listIn(tabs.getItem(0).requireView())!!.adapter as BaseQuickAdapter<EcardInfoEntity, *>
        // Polls for up to 10 seconds. Each round runs 100 ms of main-looper tasks and sleeps 20 ms
        // of real time so the server thread can answer.
        val deadline = System.currentTimeMillis() + 10_000
        while (received().data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(listOf("收到的贺卡", "赠送的贺卡"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })
        // The received tab shows the flag 2 answer in server order.
        assertEquals(listOf("阿杰送你的生日贺卡", "小美送你的新年贺卡"), received().data.map { it.title })
        // Compared as a set, so repeats and order do not matter; only that flags 1 and 2 were both
        // sent.
        assertEquals(setOf(1, 2), synchronized(flags) { flags.toSet() })
    }

    /**
     * The same depth-first search as listIn, but for the first ViewPager.
     */
    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }
}
