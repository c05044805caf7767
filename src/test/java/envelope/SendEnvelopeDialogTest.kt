package envelope

import backend.waitFor
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.RoomManager
import backend.TestBackend
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Room red envelopes (job 122): the amount and count the sender types are checked against the server's limits and sent for the room. */
@RunWith(RobolectricTestRunner::class)
class SendEnvelopeDialogTest {
    private lateinit var server: HttpServer
    private val created = ArrayList<String>()

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/wallet/roomRedPacket/queryRoomRedPacketConfig") { exchange ->
            TestBackend.json(exchange, ("""{"code":200,"success":true,"msg":"","data":{"availableAmount":"9000","countdown":30,""" +
                """"duration":60,"maxAmount":5000,"maxRecipient":20,"minAmount":100,"minRecipient":2,"serviceFeeRate":5}}""").toByteArray())
        }
        server.createContext("/wallet/roomRedPacket/create") { exchange ->
            synchronized(created) { created.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":"ok"}""".toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        MmkvStore.putString("userInfo", """{"userId":1001,"nickName":"Amy"}""")
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RoomManager.getInstance().roomInfo = GetRoomInfoEntity().apply { roomId = 66 }
    }

    @After
    fun stopServer() {
        RoomManager.getInstance().roomInfo = null
        server.stop(0)
    }

    /** The send buttons drop a tap within 100 ms (wall clock) of the one before. */
    private fun tap(view: android.view.View) {
        Thread.sleep(150)
        view.performClick()
    }

    @Test
    fun anAmountBelowTheServerMinimumIsRefusedAndAValidOneIsSentToRoomMembers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SendEnvelopeDialog()
        dialog.show(activity.supportFragmentManager, "envelope")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.viewBinding
        waitFor { view.tvCountdown.text.toString() == "30" }
        assertEquals("30", view.tvCountdown.text.toString())

        view.etAmount.setText("50")
        view.etRecipient.setText("10")
        tap(view.tvSend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("金额需在100~5000之间", ShadowToast.getTextOfLatestToast())
        assertTrue(created.isEmpty())

        tap(view.tvRoomMember)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.etAmount.setText("300")
        tap(view.tvSend)
        waitFor { created.isNotEmpty() && !dialog.isAdded }

        val sent = created.single().replace(" ", "")
        assertTrue(sent, sent.contains("\"roomId\":66") && sent.contains("\"userId\":1001") &&
            sent.contains("\"originalAmount\":\"300\"") && sent.contains("\"quantity\":\"10\"") && sent.contains("\"userType\":2"))
        assertFalse(dialog.isAdded)
    }
}
