/*
 * Stands in for the wallet server with two handlers that share the test's income and coin
 * variables. The balance handler reports them, and the conversion handler records the amount sent
 * and moves it from income to coins. The test opens the exchange screen, fills in the full amount
 * with one tap, submits, and waits for the coin balance to change.
 */
package com.melnovel.mine

import backend.tap
import android.app.Activity
import app.ui.binding.ProfileFormBinding2
import backend.BackendServer
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Converting income into coins: the whole part of the balance, ten coins a yuan. */
@RunWith(RobolectricTestRunner::class)
class ConvertIncomeTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun convertingAllTheIncomeSendsItsWholePartAndShowsTheBalanceLeft() {
        signIn()
        // The server's account: income in yuan and coins; a conversion moves yuan into ten coins each.
        var income = BigDecimal("35.60")
        var coins = 100L
        BackendServer.on("wallet/user/account/cash") {
            mapOf("gold" to 0, "diamond" to coins, "honor" to 0, "totalBalance" to income.toPlainString(), "cash" to income.toPlainString())
        }
        // Synchronized because the conversion handler adds to it from the server's thread.
        val conversions = java.util.Collections.synchronizedList(ArrayList<String>())
        BackendServer.on("wallet/user/account/balanceConvert") { call ->
            conversions.add(call.s("balance"))
            income -= BigDecimal(call.s("balance"))
            coins += call.n("balance") * 10
            null
        }

        val screen = open<Activity>("/module_mine/ExchangeActivity")
        val page = ProfileFormBinding2.bind(root(screen))
        waitFor { page.subtitleView.text.toString() == "100" }

        tap(page.titleView)
        // From 35.60 yuan only the whole 35 is offered, worth 350 coins at ten a yuan.
        assertEquals("35", page.phoneInput.text.toString())
        assertEquals("350", page.nameInput.text.toString())
        tap(page.submitButton)

        // 100 + 35 × 10 = 450 coins.
        waitFor { page.subtitleView.text.toString() == "450" }
        assertEquals(listOf("35"), conversions)
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", page.phoneInput.text.toString())
        assertEquals("450", page.subtitleView.text.toString())
        // 35.60 − 35 leaves 0.60; trailing zeros are trimmed so that only the value is compared,
        // not its scale.
        assertEquals("0.6", page.footerView.text.toString().trimEnd('0'))
    }
}
