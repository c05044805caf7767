package com.melnovel.room.dialog.gameCrystal

import backend.waitFor
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Crystal palace (job 143): a typed number of senior crystals is priced from the tier's unit price and exchanged for shells on the server. */
@RunWith(RobolectricTestRunner::class)
class CrystalConvertDialogTest {
    private lateinit var server: HttpServer
    private val converts = ArrayList<String>()

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/user/game/account/balance/diamondConvert") { exchange ->
            synchronized(converts) { converts.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun twelveTypedSeniorCrystalsCostTwelveUnitPricesAndAreExchanged() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val done = ArrayList<Pair<Int, Int>>()
        val dialog = CrystalConvertDialog(activity, 1, 50, 1, false) { num, diamond -> done.add(num to diamond) }
        XPopup.Builder(activity).hasShadowBg(false).isDestroyOnDismiss(false).moveUpToKeyboard(true).hasStatusBar(false)
            .asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1高级水晶", dialog.findViewById<TextView>(R.id.tvCrystalName).text.toString())

        dialog.findViewById<EditText>(R.id.etNum).setText("12")
        assertEquals("600贝壳", dialog.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        dialog.findViewById<android.view.View>(R.id.llConvert).performClick()
        waitFor { done.isNotEmpty() && dialog.isDismiss }

        val sent = converts.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"diamond\":600") && sent.contains("\"gameType\":9") && sent.contains("\"rechargeNum\":12"))
        assertEquals(listOf(12 to 600), done)
        assertTrue(dialog.isDismiss)
    }
}
