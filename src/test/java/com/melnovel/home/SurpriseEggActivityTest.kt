package com.melnovel.home

import backend.tap
import android.os.SystemClock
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

/** With capsule cards in hand, a draw on the capsule machine shows the drawn rewards and the cards left. */
@RunWith(RobolectricTestRunner::class)
class SurpriseEggActivityTest {
    private var cards = 2

    @Before
    fun signIn() {
        SignedInUser("13800138034", "小鹿")
        BackendServer.on("wallet/gachaMachine/gmCardNum") { mapOf("count" to cards, "aboutExpireCount" to 0, "expiredTime" to 0) }
        BackendServer.on("wallet/gachaMachine/raffle") {
            cards--
            listOf(mapOf("id" to 1, "type" to 1, "businessId" to 5, "businessName" to "星光头像框", "businessType" to "1", "businessUnit" to "天",
                "businessStr" to "", "businessUrl" to "", "businessNum" to "1", "businessDay" to 7))
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    private fun rewardDialog(): CommonRewardDialog? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) } }

    private fun find(v: View): CommonRewardDialog? {
        if (v is CommonRewardDialog) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aDrawShowsTheRewardAndTheCardsLeft() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/SurpriseEggActivity").navigation(caller)
        val screen = Robolectric.buildActivity(SurpriseEggActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = SurpriseEggBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        SignedInUser.waitFor { views.cardCountLabel.text.toString() == "扭蛋卡x2" }
        assertEquals("扭蛋卡x2", views.cardCountLabel.text.toString())

        tap(views.btnSvg)
        SignedInUser.waitFor { rewardDialog() != null && views.cardCountLabel.text.toString() == "扭蛋卡x1" }

        assertEquals(listOf("星光头像框"), rewardDialog()!!.list.map { it.businessName })
        assertEquals("扭蛋卡x1", views.cardCountLabel.text.toString())
    }

    @Test
    fun aSecondTapBeforeTheDrawAnswersSpendsNoSecondCard() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/SurpriseEggActivity").navigation(caller)
        val screen = Robolectric.buildActivity(SurpriseEggActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = SurpriseEggBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        SignedInUser.waitFor { views.cardCountLabel.text.toString() == "扭蛋卡x2" }

        tap(views.btnSvg)
        // the second tap comes after the button's 500 ms tap guard, while the first draw is still unanswered
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 600)
        tap(views.btnSvg)
        SignedInUser.waitFor { rewardDialog() != null && views.cardCountLabel.text.toString() == "扭蛋卡x1" }

        assertEquals(1, cards)
        assertEquals("扭蛋卡x1", views.cardCountLabel.text.toString())
        assertEquals(listOf("星光头像框"), rewardDialog()!!.list.map { it.businessName })
    }
}
