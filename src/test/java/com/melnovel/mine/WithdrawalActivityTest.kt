/*
 * Checks the settlement screen outside a room. It shows the total cash, its "all" action fills
 * only the whole yuan, and submitting sends that amount and shows a confirmation dialog. The test
 * stubs the income lookup and records withdrawal applications. It then drives the screen through
 * views found by resource id, waiting wherever a result arrives asynchronously.
 */
package com.melnovel.mine

import backend.tap
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.textIn
import com.melnovel.mine.wallet.WithdrawalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** On the settlement screen: "all" fills the whole yuan of the balance and submitting sends it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun settlingAllSendsTheWholeYuanOfTheBalanceAndConfirmsTheApplication() {
        signIn()
        // Outside a room no channel control is known, so the screen shows the total cash.
        BackendServer.on("wallet/user/account/income") { mapOf("cash" to "12.00", "totalCash" to "50.56", "isSociatyMember" to 0, "isPublic" to "0") }
        // A recorder with no canned answer, used only to capture the request bodies.
        val applies = record("wallet/user/account/withdrawalApply")

        val screen = open<WithdrawalActivity>("/module_mine/WithdrawalActivity")
        val money = screen.findViewById<TextView>(R.id.moneyText)
        // The amount shown is 50.56 from totalCash, not the 12.00 from cash.
        waitFor { money.text.toString() == "50.56" }
        assertEquals("50.56", money.text.toString())

        tap(screen.findViewById<TextView>(R.id.allText))
        // "All" turns 50.56 into 50: the fraction is dropped, leaving whole yuan.
        assertEquals("50", screen.findViewById<EditText>(R.id.amountEdit).text.toString())
        tap(screen.findViewById<TextView>(R.id.submitButton))
        val done = "结算申请已提交，预计72小时内到账。"
        // The dialog appears asynchronously, so the wait polls the latest dialog's decor view for
        // the confirmation text.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { textIn(it, done) } != null }
        // Exactly one application was sent, with cash 50 and type 1.
        assertEquals(listOf("50" to "1"), applies.map { it["cash"]!!.asString to it["type"]!!.asString })
        assertNotNull(textIn(ShadowDialog.getLatestDialog().window!!.decorView, done))
    }
}
