package com.melnovel.mine

import androidx.fragment.app.FragmentActivity
import app.accountdetail.AccountDetailFragment
import app.ui.binding.RecyclerPageBinding2
import backend.BackendServer
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.entity.AccountDetailEntity
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import com.melnovel.mine.wallet.AccountDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Account statements, the wallet income of this month listed from the server. */
@RunWith(RobolectricTestRunner::class)
class AccountStatementsTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun theFirstTabAsksForThisMonthsWalletIncomeAndListsIt() {
        signIn()
        val asked = record("wallet/user/account/list")
        BackendServer.on("wallet/user/account/list") { call ->
            asked.add(HashMap(call.params))
            // Rows come back newest first, r2 then r1, and the list must keep that order.
            if (call.n("type") != 1L) mapOf("list" to emptyList<Any>()) else mapOf("incomeSum" to "15", "list" to listOf(
                mapOf("recordId" to "r2", "incomeTypeStr" to "礼物收益", "amount" to "10", "createTime" to "2026-12-02 10:00:00"),
                mapOf("recordId" to "r1", "incomeTypeStr" to "礼物收益", "amount" to "5", "createTime" to "2026-12-01 09:00:00")))
        }

        val screen = open<FragmentActivity>("/module_mine/AccountDetailActivity")
        // The fragment is attached after the activity is set up, so it is looked up only once this
        // wait has seen it.
        waitFor { screen.supportFragmentManager.fragments.any { it is AccountDetailFragment } }
        val first = screen.supportFragmentManager.fragments.first { it is AccountDetailFragment }
        @Suppress("UNCHECKED_CAST")
        val rows = RecyclerPageBinding2.bind(first.requireView()).contentRecycler.adapter as BaseLoadMoreAdapter<AccountDetailEntity>
        waitFor { rows.getAllItem().size == 2 }

        val now = Calendar.getInstance()
        // Calendar months start at 0, hence the +1, and %02d pads a single-digit month, so month
        // index 2 yields a "-03" suffix.
        val month = String.format("%d-%02d", now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        val wallet = asked.first { it["type"]!!.asString == "1" }
        // The first page sends an empty lastId and a page size of 20.
        assertEquals(listOf(month, "", "20"), listOf("searchKey", "lastId", "pageSize").map { wallet[it]!!.asString })
        assertEquals(listOf("r2", "r1"), rows.getAllItem().map { it.recordId })
        assertEquals(listOf(1, 1), rows.getAllItem().map { it.viewType })
    }

    @Test
    fun aRecreatedScreenStillAsksForEachTabsOwnRecordsOfThisMonth() {
        signIn()
        val asked = record("wallet/user/account/list", mapOf("list" to emptyList<Any>()))
        val screen = Robolectric.buildActivity(AccountDetailActivity::class.java).setup()
        waitFor { asked.size >= 2 }
        // The two requests of the first creation, one per tab, are dropped so that only those made
        // after recreation are checked.
        asked.clear()

        screen.recreate() // a rotation
        waitFor { asked.size >= 4 }

        val now = Calendar.getInstance()
        val month = String.format("%d-%02d", now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        // The copy takes a snapshot of the synchronized list before mapping. The set ignores order
        // and repeats, so every request must be type 1 or 3 with this month's key, and both pairs
        // must occur.
        assertEquals(setOf("1" to month, "3" to month), ArrayList(asked).map { it["type"]!!.asString to it["searchKey"]!!.asString }.toSet())
    }
}
