/*
 * One Robolectric test opens the match screen through the router and taps match. The two stubs
 * share the matches counter: configInfo reports restNum as 3 minus matches, and matchStart adds
 * one on each call. The remaining count therefore reads 3 before the tap and 2 once the screen
 * asks for the config again after a match. Main-looper time is advanced by hand for the countdown,
 * and the chat intent is then read from the screen's shadow.
 */
package com.melnovel.home

import backend.tap
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.raltedor.arouter.core.RouterManager
import com.melnovel.home.match.MMatchActivity
import io.rong.imkit.utils.RouteUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.RoomBackgroundBinding
import java.time.Duration

/** A tap on the match button counts down, asks the server for a match and opens a private chat with the matched user. */
@RunWith(RobolectricTestRunner::class)
class MMatchActivityTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in every test.
     */
    private var matches = 0

    @Before
    fun signIn() {
        SignedInUser("13800138025", "小鹿")
        BackendServer.on("chatroom/briviVex/configInfo") {
            // Worked out on each call: 3 before any match and 2 after the first.
            mapOf("dayLimitNum" to 5, "restNum" to 3 - matches, "status" to 0, "tips" to listOf("正在寻找有缘人"), "greetTips" to listOf("你好呀"))
        }
        BackendServer.on("chatroom/briviVex/matchStart") {
            matches++
            mapOf("userId" to 200077, "name" to "阿七", "age" to 20, "avatar" to "", "constellation" to "天秤座")
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun tappingMatchFindsAUserAndOpensAChatWithThem() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/MMatchActivity").navigation(caller)
        val screen = Robolectric.buildActivity(MMatchActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = RoomBackgroundBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        SignedInUser.waitFor { views.tvWaiting.text.toString() == "今日剩余次数：3次" }
        assertEquals("今日剩余次数：3次", views.tvWaiting.text.toString())

        tap(views.ivWaiting)
        // Read right after the tap, the waiting text already shows the stub's first tip.
        assertEquals("正在寻找有缘人", views.tvWaiting.text.toString())
        // Five seconds of main-looper time let the countdown run before the match request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Waits until the stub has been hit once and the re-read config shows 2 left.
        SignedInUser.waitFor { matches == 1 && views.tvWaiting.text.toString() == "今日剩余次数：2次" }
        // One more second of looper time passes before the started chat intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val chat = shadowOf(screen).nextStartedActivity
        // The target id is the matched user's id as a string, taken from the matchStart reply.
        assertEquals("200077", chat.getStringExtra(RouteUtils.TARGET_ID))
        assertEquals("private", chat.getStringExtra(RouteUtils.CONVERSATION_TYPE))
    }
}
