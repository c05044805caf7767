/*
 * Goes from a banner to the New Year wheel's tips popup. A banner navigation started from a plain
 * FragmentActivity produces a started intent, which is launched as NewYearActivity. The screen's
 * more button opens LuckyNewYearDialog, and the test waits for that dialog's LuckyNewYearFragment
 * to have a view. It then taps the tips image and waits for NewYearDialogView to show. Teardown
 * sets canClick back to true and stops BackendServer.
 */
package com.melnovel.app.lucky2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding3.VoiceItemBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.lucky.LuckyNewYearDialog
import com.MelnoVel.app.lucky2.LuckyNewYearFragment
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.home.SignedInUser
import com.melnovel.home.home.activities.NewYearActivity
import com.melnovel.room.utils.dialog.view.NewYearDialogView
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.binding.ScrollBinding

/** The New Year wheel, opened by the New Year event's more button: a tap on its tips image opens the wheel's tips beside it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LuckyNewYearFragmentTest {

    @After
    fun tearDown() {
        AppContextHolder.canClick = true
        BackendServer.stop()
    }

    @Test
    fun theTipsImageOpensTheWheelsTips() {
        SignedInUser("13800138146", "阿年")
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextHolder.canClick = true
        // The New Year event (skip 11 of a banner or page), whose more button opens the wheel.
        BannerNavigationHelper.getInstance().navigateBanner(caller, BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":11}"""))
        // nextStartedActivity is the intent that navigateBanner started from caller, and it
        // becomes the new screen's launch intent.
        val screen = Robolectric.buildActivity(NewYearActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        tap(ScrollBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).moreButton)
        RoomVisit.awaitPopup(LuckyNewYearDialog::class.java)
        var page: LuckyNewYearFragment? = null
        // The fragment appears after the dialog does, so this polls until the fragment exists and
        // has a view; requireView below would throw before then.
        waitFor(50) { page = screen.supportFragmentManager.fragments.filterIsInstance<LuckyNewYearFragment>().firstOrNull(); page?.view != null }

        tap(VoiceItemBinding.bind(page!!.requireView()).tipsImage)

        assertTrue(RoomVisit.awaitPopup(NewYearDialogView::class.java).isShow)
    }
}
