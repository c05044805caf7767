/*
 * Checks what happens when a welfare-goods result message reaches the room. The test registers a
 * click-count handler and an award-list handler, and the award-list handler records each requested
 * periodId. A second member sends a result for period 9. The test takes the activity the room
 * started, builds it, and waits until its adapter holds data. It then asserts on the recorded
 * periods and on the shown goods.
 */
package com.melnovel.room.activities

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomMsgType
import backend.BackendServer
import backend.find
import backend.waitFor
import com.melnovel.room.RoomVisit
import com.melnovel.room.adapter.WelfareGoodsRewardAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** Welfare goods: when the room's welfare period ends, the goods the user caught in that period are shown. */
@RunWith(RobolectricTestRunner::class)
class WelfareGoodsActivityTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138095", "小满")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun theEndedPeriodsCaughtGoodsAreShown() {
        // Synchronized because the award-list handler adds to it off the test thread.
        val periods = Collections.synchronizedList(ArrayList<String>())
        // Answers 2 to the click-count request; nothing below depends on it.
        BackendServer.on("wallet/welfare/goods/click/num") { 2 }
        BackendServer.on("wallet/welfare/goods/award/list") { call ->
            periods.add(call.s("periodId"))
            listOf(mapOf("type" to 1, "businessId" to 5, "businessName" to "星光头像框", "businessType" to "", "businessUnit" to "天",
                "businessStr" to "x2", "businessUrl" to "", "businessNum" to "2", "businessDay" to 7))
        }
        // The member named 系统 sends the result, so it reaches the user from someone other than
        // themselves.
        val server = visit.member("13800138096", "系统")
        val room = visit.enter()

        visit.sendAs(server, "{\"msgType\":${RoomMsgType.MSG_WELFARE_GOODS_RESULT.code},\"periodId\":9}")
        var started: Intent? = null
        // The room's start is recorded, not run, so the intent is polled from its shadow and built
        // into the screen below.
        waitFor(50) { started = shadowOf(room).nextStartedActivity; started != null }
        val page = Robolectric.buildActivity(WelfareGoodsActivity::class.java, started).setup().get()
        val root = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        waitFor(50) { (find(root, RecyclerView::class.java)?.adapter as? WelfareGoodsRewardAdapter)?.data?.isNotEmpty() == true }

        // The message's period 9 reaches the award request as the string "9", and exactly one
        // request was made.
        assertEquals(listOf("9"), periods)
        assertEquals(listOf("星光头像框"), (find(root, RecyclerView::class.java)!!.adapter as WelfareGoodsRewardAdapter).data.map { it.businessName })
    }
}
