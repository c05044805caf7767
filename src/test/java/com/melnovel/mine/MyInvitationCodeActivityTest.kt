/*
 * Tests that the invitation page loads the invite code by route. A private HttpServer answers one
 * path with a fixed code and registration URL. The test routes from a bare activity and builds the
 * screen from the captured intent. It polls the main looper until the code appears, checks that a
 * QR bitmap was drawn, then taps copy and reads the system clipboard.
 */
package com.melnovel.mine

import backend.tap
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ItemCardBinding2
import backend.TestBackend
import com.melnovel.mine.activity.MyInvitationCodeActivity
import com.raltedor.arouter.core.RouterManager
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
import org.robolectric.Shadows.shadowOf

/** The invitation page, opened by its Mine-tab route, shows the server's invite code and its QR code, and copies the code. */
@RunWith(RobolectricTestRunner::class)
class MyInvitationCodeActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/user/invite/promotion/info") { exchange ->
            val body = """{"code":200,"success":true,"msg":"ok","data":{"inviterCode":"MV8K2Q","inviteRegUrl":"https://invite.example/r?c=MV8K2Q"}}""".toByteArray()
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
    fun theRouteOpensThePageWhichShowsAndCopiesTheServersInviteCode() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MyInvitationCodeActivity").navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(MyInvitationCodeActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(MyInvitationCodeActivity::class.java, started).setup().get()
        val page = ItemCardBinding2.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The loop idles the main looper and sleeps 20 ms between checks, for at most 10 s. The
        // next assertion reports a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (page.viewText.text.toString() != "MV8K2Q" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("MV8K2Q", page.viewText.text.toString())
        // The cast fails unless the image holds a bitmap. A width above zero shows that a QR
        // bitmap was actually generated.
        val qr = page.imageIcon.drawable as BitmapDrawable
        assertTrue(qr.bitmap.width > 0)

        tap(page.viewLayoutLeft)
        // Idling runs any work the tap posted before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The !! makes the test fail if nothing was put on the clipboard.
        assertEquals("MV8K2Q", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
