/*
 * Drives the tax-detail screen end to end against a local HTTP server, which answers the cash-out
 * detail path with fixed amounts and keeps the query string it was asked with. The test routes to
 * the screen from a plain activity and builds the started intent into a live activity. It then
 * polls the main looper until the data arrives. Setup starts the server before any screen opens,
 * and teardown stops it with no delay.
 */
package com.melnovel.mine

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.melnovel.mine.wallet.tax.AccountBalanceDetailActivity
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import databinding.AccountBalanceDetailBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A withdrawal's tax detail, opened by its route with the record id, shows the server's amounts in yuan (thousandths, rounded half up). */
@RunWith(RobolectricTestRunner::class)
class AccountBalanceDetailActivityTest {
    private lateinit var server: HttpServer
    /**
     * The handler writes this on the server's thread while the test thread reads it in the
     * assertion, hence volatile.
     */
    @Volatile private var askedQuery: String? = null

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/user/account/cashOutDetail") { exchange ->
            askedQuery = exchange.requestURI.query
            // amountUse 123455 thousandths is 123.455 yuan, which rounds half up to the 123.46
            // asserted below; taxedAmount 2000 becomes 2.00.
            val body = ("""{"code":200,"success":true,"msg":"ok","data":{"amountUse":123455,"taxedAmount":2000,""" +
                """"realName":"李四","fee":0,"status":1,"statusStr":"已缴纳","createdAt":"2026-12-01 10:00"}}""").toByteArray()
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
    fun theRouteOpensTheRecordsTaxDetailFromTheServer() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/AccountBalanceDetailActivity")
            .withString("recordId", "R42").navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(AccountBalanceDetailActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(AccountBalanceDetailActivity::class.java, started).setup().get()
        val detail = AccountBalanceDetailBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The response lands on another thread and reaches the views through the main looper. The
        // loop therefore idles that looper every 20 ms until the status text fills or ten seconds
        // pass; on timeout the assertions below fail instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (detail.statusView.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The record id handed to the router reaches the server as the only query parameter.
        assertEquals("recordId=R42", askedQuery)
        assertEquals("123.46元", detail.amountUseView.text.toString())
        assertEquals("2.00元", detail.taxedAmountView.text.toString())
        assertEquals("0.00元", detail.valueAddedTaxView.text.toString())
        assertEquals("李四", detail.realNameView.text.toString())
        assertEquals("已缴纳", detail.statusView.text.toString())
    }
}
