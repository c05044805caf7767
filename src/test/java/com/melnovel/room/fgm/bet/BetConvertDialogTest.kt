package com.melnovel.room.fgm.bet

import backend.waitFor
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.TestBackend
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cat-planet betting: shells from the backend's balance are exchanged for cat food, ten shells a unit. */
@RunWith(RobolectricTestRunner::class)
class BetConvertDialogTest {
    private lateinit var server: HttpServer
    private val converts = ArrayList<String>()

    private fun answer(exchange: com.sun.net.httpserver.HttpExchange, json: String) {
        val body = json.toByteArray()
        TestBackend.json(exchange, body)
    }

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/wallet/user/account/cash") { answer(it, """{"code":200,"success":true,"msg":"","data":{"diamond":95,"gold":0}}""") }
        server.createContext("/wallet/user/game/account/balance/diamondConvert") { exchange ->
            synchronized(converts) { converts.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""")
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun threeUnitsOfCatFoodCostThirtyShellsAndCloseTheExchange() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var exchanged = 0
        val dialog = BetConvertDialog(activity) { exchanged++ }
        XPopup.Builder(activity).asCustom(dialog).show()
        val food = { dialog.findViewById<TextView>(R.id.text_cancel).text.toString() }
        waitFor { food() == "猫粮x1" }
        assertEquals("猫粮x1", food())

        dialog.findViewById<EditText>(R.id.input_field).setText("3")
        assertEquals("贝壳x30", dialog.findViewById<TextView>(R.id.input_text_hint).text.toString())
        dialog.findViewById<ImageView>(R.id.image_clear).performClick()
        waitFor { exchanged == 1 && dialog.isDismiss }

        val sent = converts.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"diamond\":30") && sent.contains("\"gameType\":5"))
        assertEquals(1, exchanged)
        assertTrue(dialog.isDismiss)
    }
}
