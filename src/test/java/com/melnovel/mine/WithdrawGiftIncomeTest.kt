/*
 * Checks that withdrawing gift income sends the cash cut to one decimal and then opens the
 * settlement detail filled from the server's answer. The test signs in and stubs the income lookup
 * on the shared BackendServer. It records the withdrawal endpoint with a canned settlement and
 * opens the screen by its route. It waits for the cash 88.86 to appear before tapping, because the
 * tap depends on the loaded income. The recorder keeps each request body for the assertions. The
 * detail intent is checked first, then built so its rendered fields can be read.
 */
package com.melnovel.mine

import backend.tap
import android.app.Activity
import app.ui.binding.HeaderBinding2
import app.ui.binding.ListItemBinding
import backend.BackendServer
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.mine.MineScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawing (settling) gift income: the withdrawable cash to one decimal, and the settlement's detail. */
@RunWith(RobolectricTestRunner::class)
class WithdrawGiftIncomeTest {

    /**
     * JUnit runs this after each test, pass or fail, stopping the backend the test configured.
     */
    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun withdrawingSendsTheCashToOneDecimalAndOpensTheSettlementDetail() {
        signIn()
        BackendServer.on("wallet/user/account/income") {
            // incomeHandFee 5 matches the settlement below: 5% of 88.8 is 4.44, leaving 84.36.
            mapOf("realName" to "王小明", "cash" to "88.86", "todayIncome" to "6", "totalIncome" to "120", "incomeHandFee" to 5)
        }
        // The server answers the settlement in thousandths of a yuan: 88.8 withdrawn, 5% fee.
        val applies = record("wallet/user/account/withdrawalApply",
            mapOf("money" to 88800, "amountUse" to 84360, "fee" to 4440, "diamond" to 0, "id" to 1, "type" to 1, "userId" to 1))

        val screen = open<Activity>("/module_mine/GiftExchangeActivity")
        val page = ListItemBinding.bind(root(screen))
        // The field bound as dateText carries the cash, and waiting on it shows the income answer
        // has been applied.
        waitFor { page.dateText.text.toString() == "88.86" }
        assertEquals("王小明 可提现金额(元)", page.nameText.text.toString())

        tap(page.actionButton)
        // The tap only records the started detail intent; it is checked here, then built with
        // start.
        val detail = nextStarted(screen)
        // 88.86 is sent as 88.8, not 88.9, so the amount is cut to one decimal rather than
        // rounded.
        assertEquals(listOf("88.8"), applies.map { it["balance"]!!.asString })
        assertEquals("com.melnovel.mine.wallet.GiftCashDetailActivity", detail.component!!.className)
        val shown = HeaderBinding2.bind(root(start<Activity>(detail)))
        // 88800, 84360 and 4440 thousandths show as 88.80, 84.36元 and 4.44元: the withdrawn amount
        // has two decimals and no unit, and the other two carry 元.
        assertEquals(listOf("88.80", "84.36元", "4.44元"), listOf(shown.fieldOne, shown.fieldTwo, shown.fieldThree).map { it.text.toString() })
    }
}
