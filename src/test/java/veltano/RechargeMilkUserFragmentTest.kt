/*
 * Loads two recharge user list pages against a local server whose user-list endpoint records each
 * request body and answers with two users. The first test hosts a list fragment built with
 * arguments 1 and 2 and waits for its adapter to fill. It then checks the type sent in the request
 * and the first row's texts. The second hosts another page, recreates the activity, and checks
 * that exactly one such page is restored and loads the same users.
 */
package veltano

import backend.TestBackend
import backend.waitFor
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mine.fragment.RechargeMilkFragment
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.entity.RechargeMilkUserEntity
import com.raltedor.toolkit.ToolkitManager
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

/** The broker's first-recharge list asks the backend for type 2 and shows the users it answers. */
@RunWith(RobolectricTestRunner::class)
class RechargeMilkUserFragmentTest {
    private lateinit var server: HttpServer
    /**
     * Request bodies of the user-list endpoint, appended from the server thread under the list's
     * own lock.
     */
    private val bodies = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/user/user/userbase/controlUserList") { exchange ->
            synchronized(bodies) { bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            // Two users, Ann and Bo, both of type 2; the same answer serves both tests.
            val body = ("""{"code":200,"success":true,"msg":"","data":[""" +
                """{"id":41,"userId":10000031,"userName":"Ann","type":2,"createdAt":"2026-12-01","onlineStatus":1},""" +
                """{"id":42,"userId":10000032,"userName":"Bo","type":2,"createdAt":"2026-12-02","onlineStatus":0}]}""")
                .toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theFirstRechargeTabListsTheUsersTheBackendAnswers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RechargeMilkUserFragment(1, 2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<RechargeMilkUserEntity, *>
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the response to reach the adapter, idling the main looper
        // each round.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("Ann", "Bo"), adapter.data.map { it.userName })
        // Spaces are stripped, so the check holds whether the body has "type":2 or "type": 2;
        // single() also requires exactly one request.
        assertTrue(bodies.single(), bodies.single().replace(" ", "").contains("\"type\":2"))
        // measure(0, 0) passes unspecified specs, and the layout that follows binds the first row
        // as child 0.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val firstRow = list.getChildAt(0)
        assertEquals("Ann", firstRow.findViewById<TextView>(R.id.tvName).text.toString())
        // The description label is fixed text for this tab and is asserted verbatim.
        assertEquals("首充时间", firstRow.findViewById<TextView>(R.id.tvDesc).text.toString())
    }

    @Test
    fun theRegisteredUsersPageComesBackWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, RechargeMilkFragment(0, 1)).commitNow()

        // recreate() destroys and rebuilds the activity; single() requires the restored fragment
        // manager to hold exactly one page of this type.
        val page = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<RechargeMilkFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<RechargeMilkUserEntity, *>
        // Polls until the restored page's adapter holds the users the server answered.
        waitFor(0) { adapter.data.isNotEmpty() }
        assertEquals(listOf("Ann", "Bo"), adapter.data.map { it.userName })
    }
}
