/*
 * Checks the recall income list and its detail screen against the backend. The first test loads
 * the totals and the first user page, then taps a row and inspects the intent it starts. The
 * second opens the detail for one recall id and serves ten rewards on the first request and none
 * afterwards. Bringing the load-more footer into view triggers the next page, and the footer must
 * go once that page comes back empty.
 */
package com.melnovel.mine.recall

import backend.row
import backend.tap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Recall income: the totals and the recalled users from the server, and a user's row opens their income detail, whose
 * rewards page on as the list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner::class)
class RecallInComeActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun theTotalsAndRecalledUsersAreShownAndAUserOpensTheirDetail() {
        signIn()
        // The three totals fill the count, time and subtitle text views in that order: 1200, 2 and
        // 300.
        BackendServer.on("user/user/recall/totalIncome") { mapOf("rewardDiamondNum" to 1200, "userCount" to 2, "settleDiamondNum" to 300) }
        val asks = record("user/user/recall/userList", listOf(
            mapOf("id" to 31, "userId" to 7001, "userName" to "老友阿杰", "recallBindTime" to "2026-12-01", "rechargeConsumeNum" to 50, "rewardDiamondNum" to 800, "settleDiamondNum" to 200),
            mapOf("id" to 30, "userId" to 7002, "userName" to "老友小美", "recallBindTime" to "2026-11-28", "rechargeConsumeNum" to 20, "rewardDiamondNum" to 400, "settleDiamondNum" to 100)))

        val screen = open<RecallInComeActivity>("/module_mine/RecallInComeActivity")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_list)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 && screen.findViewById<TextView>(R.id.list_count_text).text.toString() == "1200" }
        assertEquals(listOf("1200", "2", "300"), listOf(R.id.list_count_text, R.id.time_text, R.id.list_subtitle_text).map { screen.findViewById<TextView>(it).text.toString() })
        // The first page request starts from lastId -1 with pageSize 10.
        assertEquals(listOf("-1" to "10"), asks.map { it["lastId"]!!.asString to it["pageSize"]!!.asString })
        assertEquals("老友小美", row(list, 1).findViewById<TextView>(R.id.userNameText).text.toString())

        tap(row(list, 1))
        val detail = nextStarted(screen)
        assertEquals(RecallInComeDetailActivity::class.java.name, detail.component!!.className)
        // The detail gets the row's id 30, not its userId 7002.
        assertEquals(30L, detail.getLongExtra("userId", 0))
    }

    @Test
    fun aRecalledUsersRewardsPageOnAsTheListIsScrolledToItsEnd() {
        signIn()
        // Ten rewards with ids 99 down to 90. The tenth, built with it = 10, is created on the
        // 20th, which row 9 shows below.
        val page = (1..10).map { mapOf("id" to 100 - it, "createdAt" to "2026-12-${10 + it} 20:00", "rechargeConsumeNum" to 10, "rewardRate" to 0.1,
            "rewardDiamondNum" to 1, "settleDiamondNum" to 0) }
        // Appended on the server thread and read by the test, hence the synchronized list.
        val asks = java.util.Collections.synchronizedList(ArrayList<Pair<String, String>>())
        BackendServer.on("user/user/recall/rewardList") { call ->
            asks.add(call.params["lastId"]!!.asString to call.params["recallId"]!!.asString)
            // Only the first request gets the page, so the second answers empty.
            if (asks.size == 1) page else emptyList<Any>()
        }

        val screen = open<RecallInComeDetailActivity>("/module_mine/RecallInComeDetailActivity") { putExtra("userId", 30L) }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 10 } // the page and the load-more footer
        // Fetching row 10 brings the footer into view, which asks for the next page.
        row(list, 10)
        waitFor { asks.size == 2 && list.adapter!!.itemCount == 10 } // the second page is empty: the footer goes
        // The second request continues from the last id shown, 100 − 10 = 90. Both carry the
        // recall id 30 from the userId extra.
        assertEquals(listOf("-1" to "30", "90" to "30"), asks)
        assertTrue(list.isShown)
        assertEquals("充值时间 2026-12-20 20:00", row(list, 9).findViewById<TextView>(R.id.recordTimeText).text.toString())
    }
}
