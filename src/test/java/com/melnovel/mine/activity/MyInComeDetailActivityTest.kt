/*
 * Checks invite-income detail. It lists one friend's income records, chosen by the userId extra,
 * and opens a web rules page when the title is tapped. The test stubs the detail list, opens the
 * screen by route with the extra and waits for rows. It checks the request and the row dates, then
 * inspects the intent the title starts.
 */
package com.melnovel.mine.activity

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Invite income: one invited friend's income records, and the rules page opened through the room service. */
@RunWith(RobolectricTestRunner::class)
class MyInComeDetailActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun aFriendsIncomeRecordsAreListedAndTheTitleOpensTheRulesPage() {
        signIn()
        val asks = record("user/invite/promotion/detailList", listOf(
            mapOf("id" to 57, "amount" to "300", "income" to "30", "createAt" to "2026-12-01"),
            mapOf("id" to 56, "amount" to "100", "income" to "10", "createAt" to "2026-11-30")))

        // userId is passed as a Long extra, and the request sends it as 9.
        val screen = open<MyInComeDetailActivity>("/module_mine/MyInComeDetailActivity") { putExtra("userId", 9L) }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // One request was sent, carrying the friend's id and lastId -1 for the first page.
        assertEquals(listOf("9" to "-1"), asks.map { it["userId"]!!.asString to it["lastId"]!!.asString })
        // Rows keep the server's order: record 57, then 56.
        assertEquals("2026-12-01", row(list, 0).findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals("2026-11-30", row(list, 1).findViewById<TextView>(R.id.tv_date).text.toString())

        tap(screen.findViewById<TextView>(R.id.title))
        val page = nextStarted(screen)
        // The rules page is the shared WebActivity, which receives the page address in its
        // jsonOrUrl extra.
        assertEquals("com.melnovel.common.utils.web.WebActivity", page.component!!.className)
        assertEquals("https://protocol.app.example/h5_lnik.html?id=42", page.getStringExtra("jsonOrUrl"))
    }
}
