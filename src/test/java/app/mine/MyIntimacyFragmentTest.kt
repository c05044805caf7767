/*
 * Runs MyIntimacyFragment for user 10000007 against a local server that answers the relation
 * endpoint with three lists: one heartbeat relation, an empty middle list, and one relation with a
 * member. The test then checks the section rows the fragment builds from them. The handler records
 * each query string so the test can check which user id was sent. The fragment loads
 * asynchronously, so the main looper is pumped until the adapter fills or ten seconds pass.
 */
package app.mine

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.mine.entity.IntimacyItemEntity
import backend.TestBackend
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

/** A user's relations page asks for that user's relations and lays them out section by section. */
@RunWith(RobolectricTestRunner::class)
class MyIntimacyFragmentTest {
    private lateinit var server: HttpServer
    private val queries = ArrayList<String>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/user/user/userRelation/queryMyBackyardIntimateRelation") { exchange ->
            synchronized(queries) { queries.add(exchange.requestURI.query) }
            val body = ("""{"code":200,"success":true,"msg":"","data":{""" +
                """"heartbeatList":[{"relationId":5,"relationName":"心动","relationDayStr":"12天"}],""" +
                """"zendaVexList":[],""" +
                """"intimateActionList":[{"relationId":9,"relationName":"闺蜜","relationUserCount":1,""" +
                """"userList":[{"userId":10000041}]}]}}""").toByteArray()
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
    fun theRelationsOfTheUserAreShownAsCouplesThenEachRelationWithItsMembers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MyIntimacyFragment(10000007)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<IntimacyItemEntity, *>
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("userId=10000007"), queries)
        // Row types: a type 1 title opens each of the three sections, followed by 3 for the
        // heartbeat relation, 2 for the empty zendaVexList section, and 4 for the relation with
        // members. So even an empty list still yields a title and one row.
        assertEquals(listOf(1, 3, 1, 2, 1, 4), adapter.data.map { it.type })
        // The titles 心动连线 and 恋爱星语 do not come from the response. The empty section's row has a
        // null name, and the last section's title repeats the relation's own name 闺蜜.
        assertEquals(listOf("心动连线", "心动", "恋爱星语", null, "闺蜜", "闺蜜"), adapter.data.map { it.relationName })
    }
}
