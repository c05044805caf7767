/*
 * Drives the sweet-date screen with responses recorded through MineScreens. The first test serves
 * a two-entry week and checks both rows. It taps the finished row's action, then reads the claim
 * request and the reward dialog's only row. The second test sends a banner with skip module 22
 * through BannerNavigationHelper from the main screen. It gathers every activity that screen
 * started.
 */
package com.melnovel.room.activities

import app.binding.RoomFragmentBinding
import androidx.recyclerview.widget.RecyclerView
import backend.find
import backend.tap
import backend.waitFor
import com.melnovel.common.dialog.CommonRewardDialog
import com.MelnoVel.app.R
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.MelnoVel.app.main.MainTabActivity
import com.melnovel.mine.MineScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sweet-date progress: the week's dates show their progress, and a finished date's reward is claimed and shown. */
@RunWith(RobolectricTestRunner::class)
class SweetDateActivityTest {

    /**
     * Builds one list entry that needs 3 and has done done. Its single prize has the same name as
     * rewardContent, count "1" and unit 个, and status is passed through as given.
     */
    private fun date(type: Int, status: Int, done: Int, prize: String) = mapOf("id" to "d$type", "type" to type, "needNum" to 3, "doneNum" to done,
        "weekDay" to "周$type", "sweetDate" to "", "finishDate" to "", "status" to status, "rewardFlag" to false, "rewardContent" to prize,
        "rewardIcon" to "", "prizeList" to listOf(mapOf("type" to 1, "businessId" to 5, "businessName" to prize, "businessType" to "gift",
            "businessUnit" to "个", "businessStr" to "1", "businessUrl" to "", "businessNum" to "1", "businessDay" to 0)))

    @Test
    fun claimingAFinishedDateSendsItsTypeAndShowsItsReward() {
        MineScreens.signIn()
        MineScreens.record("wallet/sweetDating/sweetList", listOf(date(1, 3, 1, "玫瑰花束"), date(2, 4, 3, "甜蜜头像框")))
        // Keeps each claim request, so its type field can be read after the tap.
        val claims = MineScreens.record("wallet/sweetDating/receiveReward", true)
        val screen = MineScreens.open<SweetDateActivity>("/module_room/SweetDateActivity")
        val page = RoomFragmentBinding.bind(MineScreens.root(screen))
        // Waits for both served entries to be bound before rows are read by position.
        waitFor { page.recyclerView.adapter!!.itemCount >= 2 }
        val inProgress = MineScreens.row(page.recyclerView, 0)
        assertNotNull(MineScreens.textIn(inProgress, "1/3"))
        val finished = backend.row(page.recyclerView, 1)
        assertNotNull(MineScreens.textIn(finished, "领取"))

        tap(finished.findViewById<android.view.View>(R.id.ivAction))
        // The reward popup lives inside a platform dialog, so the latest dialog's view tree is
        // searched until a CommonRewardDialog reports that it is showing.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, CommonRewardDialog::class.java) }?.isShow == true }
        val rewards = find(find(ShadowDialog.getLatestDialog().window!!.decorView, CommonRewardDialog::class.java)!!, RecyclerView::class.java)!!
        waitFor { rewards.adapter!!.itemCount == 1 }

        // Type 2 is the finished entry's type, so the claim names the date being claimed; single()
        // also fails on a repeated claim.
        assertEquals(2, claims.single()["type"]!!.asInt)
        val reward = MineScreens.row(rewards, 0)
        assertNotNull(MineScreens.textIn(reward, "甜蜜头像框"))
        // "x1个" is the prize's businessNum 1 followed by its unit 个.
        assertNotNull(MineScreens.textIn(reward, "x1个"))
    }

    /** Skip 22 of a banner or page (the sweet-date system) opens this screen, through the main screen. */
    @Test
    fun theSweetDateSkipOfABannerOpensThisScreen() {
        MineScreens.signIn()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        BannerNavigationHelper.getInstance().navigateBanner(main.get(), BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":22}"""))
        // generateSequence stops at the first null, so this drains every activity the main screen
        // started, in order.
        val opened = generateSequence { shadowOf(main.get()).nextStartedActivity }.map { it.component?.className }.toList()
        main.destroy()
        assertTrue(opened.toString(), SweetDateActivity::class.java.name in opened)
    }
}
