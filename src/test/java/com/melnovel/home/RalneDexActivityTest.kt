/*
 * Robolectric tests for the lucky-zodiac screen and its award records. The period stub sends a
 * prizeAmount of 1234567. The coupon stub records each periodType it is asked for and answers five
 * numbers for "-1" and two for any other type. open() routes from a throwaway caller and binds the
 * pager layout. The first test reads the jackpot digits and switches tabs; the second opens the
 * record screen from searchButton.
 */
package com.melnovel.home

import backend.tap
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.melnovel.home.home.ralnedex.LuckZodiacRecordActivity
import com.melnovel.home.home.ralnedex.RalneDexActivity
import com.raltedor.arouter.core.RouterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.ContentBinding
import ui.binding.ToolbarPagerBinding

/**
 * The lucky-zodiac screen shows the jackpot in thousands and the drawn zodiacs of the period chosen by its tabs;
 * its award-record button lists this month's drawn periods.
 */
@RunWith(RobolectricTestRunner::class)
class RalneDexActivityTest {
    /**
     * The periodType values in the order they were requested. The test checks the first and the
     * last.
     */
    private val periods = ArrayList<String>()

    @Before
    fun signIn() {
        SignedInUser("13800138035", "小鹿")
        // 1234567 shown in thousands is 1234, which the first test expects as the digits 1, 2, 3,
        // 4.
        BackendServer.on("wallet/zodiac/prizePeriodInfo") { mapOf("periodNo" to "20261216", "prizeAmount" to 1234567, "prizeNumber" to "", "couponList" to listOf<Any>()) }
        BackendServer.on("wallet/zodiac/myPrizeCouponList") { call ->
            periods.add(call.s("periodType"))
            mapOf("periodNo" to "p", "prizeAmount" to 0, "couponList" to listOf<Any>(),
                "prizeNumber" to if (call.s("periodType") == "-1") "1,2,5,8,9" else "3,7")
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    private fun open(): Pair<RalneDexActivity, ToolbarPagerBinding> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/RalneDexActivity").navigation(caller)
        val screen = Robolectric.buildActivity(RalneDexActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        return screen to ToolbarPagerBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun theJackpotAndTheChosenPeriodsZodiacsAreShown() {
        val (_, views) = open()
        @Suppress("UNCHECKED_CAST")
        val zodiacs = views.listView.adapter as BaseQuickAdapter<LuckZodiacEntity, *>
        // Waits both for the list and for the last digit image, so both parts of the screen have
        // loaded.
        SignedInUser.waitFor { zodiacs.data.isNotEmpty() && views.thumbImage.drawable != null }

        // The two drawn zodiacs are padded with "-1" up to five entries.
        assertEquals(listOf("3", "7", "-1", "-1", "-1"), zodiacs.data.map { it.zodiac })
        // createdFromResId gives the drawable resource each image was set from.
        val jackpot = listOf(views.flagImage, views.badgeImage, views.previewImage, views.thumbImage).map { shadowOf(it.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.DIGIT_1, R.drawable.DIGIT_2, R.drawable.DIGIT_3, R.drawable.DIGIT_4), jackpot)

        // Tab 0 makes the screen ask for period type "-1", so the five-number answer replaces
        // "3,7".
        tap(views.tabLayout.getTabAt(0)!!.view)
        SignedInUser.waitFor { zodiacs.data.size == 5 && zodiacs.data[0].zodiac == "1" }
        assertEquals(listOf("1", "2", "5", "8", "9"), zodiacs.data.map { it.zodiac })
        // The screen asks with "0" when it opens and with "-1" after tab 0 is tapped.
        assertEquals(listOf("0", "-1"), listOf(periods.first(), periods.last()))
    }

    @Test
    fun theAwardRecordButtonListsThisMonthsDrawnPeriods() {
        val months = ArrayList<String>()
        // Records the month parameter of each record request.
        BackendServer.on("wallet/zodiac/prizePeriodList") { call ->
            months.add(call.s("month"))
            listOf(mapOf("periodNo" to "20261201", "prizeAmount" to 0, "prizeNumber" to "3,7", "couponList" to listOf<Any>()))
        }
        val (screen, views) = open()

        tap(views.searchButton)
        val record = Robolectric.buildActivity(LuckZodiacRecordActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val page = ContentBinding.bind(record.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        @Suppress("UNCHECKED_CAST")
        val periods = page.listView.adapter as BaseQuickAdapter<LuckZodiacRewordEntity, *>
        SignedInUser.waitFor { periods.data.isNotEmpty() }

        // The month sent to the server equals the trimmed text shown on confirmButton.
        assertEquals(listOf(page.confirmButton.text.toString().trim()), months)
        assertEquals(listOf("20261201"), periods.data.map { it.periodNo })
    }
}
