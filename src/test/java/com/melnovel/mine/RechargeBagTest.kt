/*
 * Tests buying a gift bag. A RechargeBagDialog is shown through XPopup on a bare activity, and the
 * test taps into the pay dialog and pays with both pay ways switched on. The order request is
 * captured by record, and the flow must end in a failed-payment toast.
 */
package com.melnovel.mine

import backend.tap
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.ItemCardBinding
import app.binding4.ProfileDetailBinding
import backend.BackendServer
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import com.melnovel.room.dialog.RechargeBagDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Buying a first-recharge gift bag by Alipay: the bag's order reaches the server and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeBagTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun buyingABagByAlipayOrdersItsPriceAndIdAndIsLeftUnpaid() {
        signIn()
        BackendServer.on("wallet/pay/payWaySwitch") { mapOf("aliPaySwitchState" to 1, "wxPaySwitchState" to 1) }
        // record captures every request's parameters on this path and answers with the given map.
        val orders = record("wallet/pay/order/save/ali", mapOf("orderId" to 9002, "result" to "orderId=9002"))

        // Shown as the main tabs show it from the recharge float.
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only two arguments are checked by this test: 12 comes back as bagId and 6f is the price.
        // The price shows as 充值6.0元, which is Kotlin's float text.
        val bag = PopRechargeEntity(12, "首充礼包", 1, "", 30f, 6f, "", 0, 1, null)
        val popup = RechargeBagDialog(main, bag)
        XPopup.Builder(main).asCustom(popup).show()
        // A second of looper time lets the popup's show animation finish before isShow is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(popup.isShow)
        val card = ItemCardBinding.bind(popup.popupImplView)
        assertEquals("充值6.0元", card.titleText.text.toString())

        tap(card.contentLayout)
        // The pay dialog is open once the latest dialog is no longer XPopup's FullScreenDialog,
        // which holds the bag popup.
        waitFor { ShadowDialog.getLatestDialog() !is com.lxj.xpopup.core.FullScreenDialog }
        val pay = ProfileDetailBinding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("¥6", pay.textView2.text.toString())
        tap(pay.shapeTextView)

        waitFor { orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "支付失败" }
        // Worked numbers: a 6-yuan bag is ordered as amount 600, in cents, with rechargeType 5 and
        // bagId 12.
        assertEquals(listOf(listOf("600", "5", "12")), orders.map { o -> listOf("amount", "rechargeType", "bagId").map { o[it]!!.asString } })
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }
}
