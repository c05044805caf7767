/*
 * Checks the returning-user page opened from the Mine tab. open taps the tab's entry and builds
 * the OldUserBackActivity that the main activity started, so each call gives a fresh page. The
 * first page shows the recall info, takes a typed return code and binds it. The second page must
 * show the code bound, the input hidden and the bind button disabled.
 */
package com.melnovel.mine.recall

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityDetailBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The returning-user page, opened from the Mine tab with the recall info and record it fetched: a returning
 * user types the friend's return code and binds it; the page opened again shows it bound.
 */
@RunWith(RobolectricTestRunner::class)
class OldUserBackActivityTest {

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    @Test
    fun typingAReturnCodeAndBindingSendsItAndThePageShowsTheBoundCode() {
        signIn()
        // State 1 with richSpeedUp 0.25 is shown as "回归加速 25%".
        BackendServer.on("user/user/recall/info") { mapOf("state" to 1, "richSpeedUp" to 0.25) }
        val (main, tab) = mineTab()
        fun open(): ActivityDetailBinding {
            tap(tab.findViewById(R.id.mineOldUserBack))
            val screen = start<OldUserBackActivity>(nextStarted(main))
            return ActivityDetailBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }
        val page = open()
        waitFor { page.label8.text.toString() == "去充值" }
        assertEquals("回归加速 25%", page.label10.text.toString())
        assertEquals(View.VISIBLE, page.inputText.visibility)

        // The code is typed with surrounding spaces, and it appears as "886421" once bound.
        type(page.inputText, " 886421 ")
        Thread.sleep(600)
        tap(page.label9)
        // Binding completes when the page shows the trimmed code.
        waitFor { page.label3.text.toString() == "886421" }

        val again = open()
        waitFor { again.label3.text.toString() == "886421" }
        // A bound code hides the input, shows the code, and labels and disables the bind button.
        assertEquals(View.GONE, again.inputText.visibility)
        assertEquals(View.VISIBLE, again.label3.visibility)
        assertEquals("已绑定", again.label9.text.toString())
        assertFalse(again.label9.isEnabled)
    }
}
