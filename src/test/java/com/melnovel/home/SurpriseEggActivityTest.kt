/*
 * Exercises the capsule machine screen against two backend handlers, one reporting the card count
 * and one answering draws. The count handler reads the cards field each time it is called. The
 * draw handler first waits on the held latch if one is set, then takes one card and returns a
 * single reward, so the count shown after a draw follows the server's tally. The first test draws
 * once; the second keeps a draw unanswered across two taps and checks that only one card is spent.
 */
package com.melnovel.home

import backend.tap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import binding.SurpriseEggBinding
import com.melnovel.common.dialog.CommonRewardDialog
import com.raltedor.arouter.core.RouterManager
import com.melnovel.home.home.activities.SurpriseEggActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** With capsule cards in hand, a draw on the capsule machine shows the drawn rewards and the cards left. */
@RunWith(RobolectricTestRunner::class)
class SurpriseEggActivityTest {
    /**
     * Shared by the test thread and the backend handlers: the count handler reports it, and each
     * answered draw lowers it by one.
     */
    private var cards = 2
    /**
     * While null, draws answer at once; a test sets a latch to keep a draw unanswered until it
     * counts down, and the five-second cap on the wait keeps the handler from blocking forever.
     */
    private var held: CountDownLatch? = null

    @Before
    fun signIn() {
        SignedInUser("13800138034", "小鹿")
        // Reads cards when the request arrives, so a count reloaded after a draw shows one fewer,
        // for example 2 then 1.
        BackendServer.on("wallet/gachaMachine/gmCardNum") { mapOf("count" to cards, "aboutExpireCount" to 0, "expiredTime" to 0) }
        BackendServer.on("wallet/gachaMachine/raffle") {
            held?.await(5, TimeUnit.SECONDS)
            cards--
            listOf(mapOf("id" to 1, "type" to 1, "businessId" to 5, "businessName" to "星光头像框", "businessType" to "1", "businessUnit" to "天",
                "businessStr" to "", "businessUrl" to "", "businessNum" to "1", "businessDay" to 7))
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    /**
     * Returns the reward dialog by walking the views of each showing dialog's window for a
     * CommonRewardDialog, or null if none is showing.
     */
    private fun rewardDialog(): CommonRewardDialog? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) } }

    private fun find(v: View): CommonRewardDialog? {
        if (v is CommonRewardDialog) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The capsule machine, opened by its route, once it shows the two cards in hand. */
    private fun open(): SurpriseEggBinding {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/SurpriseEggActivity").navigation(caller)
        val screen = Robolectric.buildActivity(SurpriseEggActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = SurpriseEggBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Waits for the first count answer, so every test starts with two cards shown.
        SignedInUser.waitFor { views.cardCountLabel.text.toString() == "扭蛋卡x2" }
        return views
    }

    @Test
    fun aDrawShowsTheRewardAndTheCardsLeft() {
        val views = open()
        assertEquals("扭蛋卡x2", views.cardCountLabel.text.toString())

        tap(views.btnSvg)
        // The dialog and the new count can land at different moments, so the wait covers both.
        SignedInUser.waitFor { rewardDialog() != null && views.cardCountLabel.text.toString() == "扭蛋卡x1" }

        assertEquals(listOf("星光头像框"), rewardDialog()!!.list.map { it.businessName })
        assertEquals("扭蛋卡x1", views.cardCountLabel.text.toString())
    }

    @Test
    fun aSecondTapBeforeTheDrawAnswersSpendsNoSecondCard() {
        val views = open()

        // The latch is set before the tap, so the first draw blocks inside the handler.
        val answer = CountDownLatch(1).also { held = it }
        tap(views.btnSvg)
        Thread.sleep(600) // past the button's 500 ms tap guard, while the draw is still unanswered
        tap(views.btnSvg)
        // Releasing the latch only after the second tap keeps both taps within the time the first
        // draw is unanswered.
        answer.countDown()
        SignedInUser.waitFor { rewardDialog() != null }
        // Gives any second draw request time to reach the handler before cards is checked; a
        // single spend takes it from 2 to 1.
        SignedInUser.settle()

        assertEquals(1, cards)
        assertEquals("扭蛋卡x1", views.cardCountLabel.text.toString())
        assertEquals(listOf("星光头像框"), rewardDialog()!!.list.map { it.businessName })
    }
}
