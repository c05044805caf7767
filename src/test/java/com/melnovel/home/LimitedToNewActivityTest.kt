/*
 * The test runs its own HttpServer from TestBackend.own, with a single handler that answers the
 * category request with two categories: one with two items and one with one item. Before each test
 * the handler is registered, the server is started and ToolkitManager is initialised; after the
 * test the server is stopped. The test builds the activity, then polls the main looper until the
 * container holds two sections or ten seconds pass. It then binds each child as a section.
 */
package com.melnovel.home

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.melnovel.home.home.activities.LimitedToNewActivity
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
import ui.binding.LimitedToNewBinding
import ui.binding.RecyclerTextBinding

/**
 * The "trade old for new" screen asks the backend for its categories and shows one section a
 * category, in the server's order, each with its title and its items.
 */
@RunWith(RobolectricTestRunner::class)
class LimitedToNewActivityTest {
    /**
     * One server per test instance: it is started in startServer and stopped in stopServer.
     */
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/activity/limit/new/selectNewList") { exchange ->
            val body = ("""{"code":200,"success":true,"msg":"ok","data":[""" +
                """{"typeName":"头像框","type":1,"list":[""" +
                """{"businessId":1,"businessName":"星河","iconImg":"","remark":"7天","type":"1"},""" +
                """{"businessId":2,"businessName":"月光","iconImg":"","remark":"7天","type":"1"}]},""" +
                """{"typeName":"座驾","type":2,"list":[""" +
                """{"businessId":3,"businessName":"飞船","iconImg":"","remark":"3天","type":"2"}]}]}""").toByteArray()
            // TestBackend.json writes the bytes as the JSON reply of the exchange.
            TestBackend.json(exchange, body)
        }
        server.start()
        // ToolkitManager is given Robolectric's application before the activity is built.
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        // Zero means the server stops with no delay for exchanges still in progress.
        server.stop(0)
    }

    @Test
    fun showsOneSectionPerCategoryInServerOrder() {
        val activity = Robolectric.buildActivity(LimitedToNewActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = LimitedToNewBinding.bind(root).container
        // The reply is handled off the main thread, so the loop drains the main looper and sleeps
        // 20 ms until two sections exist, for up to ten seconds. After that the assertions report
        // what is there.
        val deadline = System.currentTimeMillis() + 10_000
        while (container.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val sections = (0 until container.childCount).map { RecyclerTextBinding.bind(container.getChildAt(it)) }
        assertEquals(listOf("头像框", "座驾"), sections.map { it.labelText.text.toString() })
        // Item counts of 2 and 1 match the sizes of the two stub lists, in the same order.
        assertEquals(listOf(2, 1), sections.map { (it.listView.adapter as RecyclerView.Adapter<*>).itemCount })
    }
}
