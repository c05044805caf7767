/*
 * Tests the task centre against a local HTTP server that the test owns. A catch-all context
 * answers any other request with null data. listNew reports the task as unclaimed until the
 * receive endpoint has recorded a claim, and as claimed after that. The screen is reached through
 * the router, and its started intent is replayed into a built TaskActivity. The first test checks
 * the claim request and the updated button. The second swaps the award for a non-whole amount and
 * checks that the popup still appears.
 */
package com.MelnoVel.app.task

import backend.tap
import backend.waitFor
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder

/** The task centre: a finished red-packet task's reward is claimed, and the list then shows it claimed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class TaskActivityTest {
    private lateinit var server: HttpServer
    private val claims = ArrayList<String>()
    /**
     * Holds the decoded parameters of each listNew request, so a test can check which category was
     * asked for.
     */
    private val listed = ArrayList<String>()
    /**
     * This JSON is put into the task's awardList. A test may replace it before opening the screen,
     * as the shell-reward test does with "10.5" and awardType 3.
     */
    private var award = """{"awardNum":"50","awardType":2}"""

    /**
     * Joins the query (empty when null) and the request body with '&' and decodes them as UTF-8,
     * so a contains check finds a parameter whether it was sent in the URL or the form body. For
     * example, a null query with the body "taskId=12&configId=3" gives "&taskId=12&configId=3".
     */
    private fun params(exchange: com.sun.net.httpserver.HttpExchange): String =
        URLDecoder.decode((exchange.requestURI.rawQuery ?: "") + "&" + exchange.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")

    @Before
    fun startServer() {
        server = TestBackend.own()
        // HttpServer routes each request to the context with the longest matching path prefix. So
        // "/" answers only paths that have no context of their own, and it reads the request body
        // before replying.
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.createContext("/wallet/user/account/selectGainRedEnvelopeAmount") { exchange ->
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":{"goldLimit":500,"todayGainGoldNum":120}}""".toByteArray())
        }
        server.createContext("/wallet/user/account/cash") { exchange ->
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":{"cash":"12.50","totalCash":"12.50","diamond":300}}""".toByteArray())
        }
        server.createContext("/user/task/listNew") { exchange ->
            synchronized(listed) { listed.add(params(exchange)) }
            // isReceiveAward is 1 while no claim has been recorded and 2 afterwards. The list
            // reloaded after a claim therefore shows the button as "已领取".
            val received = if (synchronized(claims) { claims.isEmpty() }) 1 else 2
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":[{"taskId":12,"configId":3,"name":"进房间听歌10分钟","category":2,""" +
                """"needTotal":10,"alreadyTotal":10,"isReceiveAward":$received,"finishDate":"2026-12-16 17:00:00","gotoType":0,""" +
                """"awardList":[$award]}]}""").toByteArray())
        }
        server.createContext("/wallet/user/account/receive") { exchange ->
            synchronized(claims) { claims.add(params(exchange)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"领取成功","data":[]}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // The stored host points at the same port that own() gave to the HTTP layer.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun claimingAFinishedTasksRewardSendsItAndTheTaskShowsClaimed() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/app/TaskActivity").navigation(caller)
        // The router's navigation only records the start, so the intent is read from the caller's
        // shadow. The test checks that it targets TaskActivity before building the screen.
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(TaskActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(TaskActivity::class.java, started).setup().get()
        fun row(): View? = screen.findViewById<RecyclerView>(R.id.taskList)?.findViewHolderForAdapterPosition(0)?.itemView
        fun claimButton(): TextView? = row()?.findViewById(R.id.tv_claim)
        // The claim button reads "领取" only after listNew has answered with the unclaimed task.
        waitFor { claimButton()?.text?.toString() == "领取" }
        // The first list request asks for category 2.
        assertEquals(true, listed.first().contains("category=2"))
        assertEquals("进房间听歌10分钟", row()!!.findViewById<TextView>(R.id.tv_title).text.toString())

        tap(claimButton()!!)
        waitFor { claimButton()?.text?.toString() == "已领取" }

        assertEquals(1, claims.size)
        // The single claim carries both the taskId 12 and the configId 3 from the listed task.
        assertEquals(true, claims.single().contains("taskId=12") && claims.single().contains("configId=3"))
        assertEquals("已领取", claimButton()!!.text.toString())
        // The reward popup comes up over the task centre.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun claimingAShellRewardThatIsNotAWholeNumberShowsTheRewardPopup() {
        award = """{"awardNum":"10.5","awardType":3}"""
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/app/TaskActivity").navigation(caller)
        val screen = Robolectric.buildActivity(TaskActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        fun claimButton(): TextView? = screen.findViewById<RecyclerView>(R.id.taskList)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.tv_claim)
        waitFor { claimButton()?.text?.toString() == "领取" }

        tap(claimButton()!!)
        waitFor { claimButton()?.text?.toString() == "已领取" }

        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }
}
