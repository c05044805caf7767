package com.melnovel.common.utils.dialog.view.room

import backend.waitFor
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.event.EcardDataEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.DialogLauncher
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/** Greeting cards in a room (job 121): a received card is signed for with the "auto-accept" choice, which goes to the server, and the room hears it was received. */
@RunWith(RobolectricTestRunner::class)
class ShowEcardViewTest {
    private lateinit var server: HttpServer
    private val receipts = ArrayList<String>()
    private val events = ArrayList<EcardDataEvent>()

    class Catcher(private val into: MutableList<EcardDataEvent>) {
        @Subscribe fun on(event: EcardDataEvent) { into.add(event) }
    }

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/ecard/confirmReceive") { exchange ->
            synchronized(receipts) { receipts.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":null}""".toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun signingForACardWithAutoAcceptTickedConfirmsItOnTheServer() {
        val catcher = Catcher(events)
        EventBus.getDefault().register(catcher)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            var closed = 0
            val card = EcardDataEntity(id = 808L, sendName = "Tom", ecardName = "生日贺卡", msgType = 0)
            val popup = DialogLauncher.showEcard(activity, card) { closed++ }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("生日贺卡", popup.findViewById<TextView>(R.id.name_tv).text.toString())

            popup.findViewById<CheckBox>(R.id.data_cb).performClick()
            popup.findViewById<View>(R.id.sub_tv).performClick()
            waitFor { events.isNotEmpty() }

            val sent = receipts.single().replace(" ", "")
            assertTrue(sent, sent.contains("\"id\":808") && sent.contains("\"dfReceiveFlag\":1"))
            assertEquals(808L, events.single().message.id)
            assertEquals(1, closed)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }
}
