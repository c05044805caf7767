/*
 * Runs the coin recharge screen against canned config, pay-way and balance answers. It picks the
 * second preset and pays through the pay dialog. Two paths are recorded, so the test can check
 * both the order sent and that no balance recharge happened.
 */
package com.melnovel.mine

import backend.row
import backend.tap
import android.app.Activity
import android.view.ViewGroup
import app.binding4.ProfileDetailBinding
import app.ui.binding.EditPanelBinding
import backend.BackendServer
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Recharging coins, a preset amount paid by Alipay: the server gets the order in cents, the Alipay
 * stand-in answers unpaid, and nothing is credited.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun aPresetAmountPaidByAlipayOrdersItInCentsAndCreditsNothingWhenUnpaid() {
        signIn()
        BackendServer.on("wallet/recharge/config/list") {
            // Two presets: 6 yuan for 60 and 30 yuan for 300.
            mapOf("diamondNum" to 0, "list" to listOf(mapOf("amount" to 6, "diamond" to 60), mapOf("amount" to 30, "diamond" to 300)))
        }
        BackendServer.on("wallet/pay/payWaySwitch") { mapOf("aliPaySwitchState" to 1, "wxPaySwitchState" to 1) }
        // The diamond value 120 is what the title shows as 120 贝壳.
        BackendServer.on("wallet/user/account/cash") { mapOf("gold" to 0, "diamond" to 120, "honor" to 0, "totalBalance" to "0", "cash" to "0") }
        val orders = record("wallet/pay/order/save/ali", mapOf("orderId" to 9001, "result" to "orderId=9001"))
        // This is recorded only so the test can prove it is never called.
        val shellRecharges = record("wallet/user/account/balanceRecharge", 0)

        val screen = open<Activity>("/module_mine/RechargeActivity")
        val page = EditPanelBinding.bind(root(screen))
        waitFor { (page.recyclerView.adapter?.itemCount ?: 0) == 2 && page.titleView.text.isNotEmpty() }
        assertEquals("120 贝壳", page.titleView.text.toString())

        // Row 1 is the second preset, 30 yuan, which the dialog then shows as ¥30.
        tap(row(page.recyclerView, 1))
        tap(page.shapeButton)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val payDialog = ProfileDetailBinding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("¥30", payDialog.textView2.text.toString())
        waitFor { payDialog.relativeLayout2.isShown } // the pay ways show once the server names them
        tap(payDialog.relativeLayout2)
        tap(payDialog.shapeTextView)

        waitFor { orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "支付失败" }
        // Worked numbers: 30 yuan is ordered as amount 3000, in cents, with rechargeType 1.
        assertEquals(listOf("3000" to "1"), orders.map { it["amount"]!!.asString to it["rechargeType"]!!.asString })
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // The payment failed, so the balance recharge path must have had no request.
        assertTrue(shellRecharges.isEmpty())
    }
}
