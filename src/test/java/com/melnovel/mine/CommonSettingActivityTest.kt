/*
 * Walks from settings into the common-settings screen twice, then to my profile from the Mine tab.
 * The local helper taps the first settings row, sets up the screen it starts and waits for both
 * setting rows. Reopening that screen after the switch is tapped shows what was kept, not what the
 * first screen still holds. The last steps open the profile from the Mine tab's header and check
 * its badge.
 */
package com.melnovel.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListImageBinding
import app.ui.binding.ListWithHeaderBinding
import app.ui.binding.ProfileHeaderBinding
import backend.row
import backend.tap
import com.MelnoVel.app.R
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.mine.MineScreens.waitFor
import com.melnovel.mine.activity.CommonSettingActivity
import com.melnovel.mine.adapter.CommonSettingAdapter
import com.melnovel.mine.set.SetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings' 通用设置 lists my settings, message alerts first; the gift wall switched off is kept, and my profile marks
 * the wall hidden from others.
 */
@RunWith(RobolectricTestRunner::class)
class CommonSettingActivityTest {

    @After
    fun stop() {
        SignedInUser.stop()
    }

    @Test
    fun theSettingsAreListedInOrderAndTheGiftWallSwitchedOffShowsHiddenOnMyProfile() {
        signIn()
        val settings = open<SetActivity>("/module_mine/SetActivity")
        // Each call taps the row again and builds a fresh screen, so the second call reloads the
        // settings instead of reusing the first list.
        fun commonSettings(): RecyclerView {
            tap(row(ListWithHeaderBinding.bind(root(settings)).recyclerList, 0))
            val list = ListImageBinding.bind(root(start<CommonSettingActivity>(nextStarted(settings)))).itemList
            waitFor { (list.adapter?.itemCount ?: 0) == 2 }
            return list
        }
        fun statuses(list: RecyclerView) = (list.adapter as CommonSettingAdapter).data.map { it.status }
        val list = commonSettings()
        assertEquals(listOf("alert_message", "gift_wall"), (list.adapter as CommonSettingAdapter).data.map { it.settingKey })
        // Both settings start switched on, status 1.
        assertEquals(listOf(1, 1), statuses(list))

        tap(row(list, 1).findViewById<View>(R.id.switch_status))
        SignedInUser.settle()
        // On a fresh screen the gift-wall status now reads 0, while the alert setting keeps 1.
        assertEquals(listOf(1, 0), statuses(commonSettings()))

        val (main, tab) = mineTab()
        tap(tab.findViewById(R.id.mineHeader))
        val profile = ProfileHeaderBinding.bind(root(start<Activity>(nextStarted(main))))
        // Waiting for my nickname makes sure the profile has loaded before the badge is checked.
        waitFor { profile.infoTextFour.text.toString() == "小鹿" }
        assertEquals(View.VISIBLE, profile.badgeFour.visibility)
    }
}
