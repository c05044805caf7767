/*
 * Robolectric tests for the weekly gift-star page. signIn stubs this week's data with two gifts:
 * on the first gift the signed-in user ranks first with 5 and another user second with 3, and the
 * second gift has a single user. Last week's stub holds one entry. open() routes from a throwaway
 * caller and binds the page. The second test replaces this week's stub with one gift that has no
 * users, to check the unranked display.
 */
package com.melnovel.home

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.raltedor.arouter.core.RouterManager
import com.melnovel.home.home.ralvivo.activity.RalviVoMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.MainScreenBinding

/** The weekly gift-star page has one tab a gift and shows my own place when I lead the chosen gift's ranking. */
@RunWith(RobolectricTestRunner::class)
class RalviVoMainActivityTest {
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138036", "小鹿")
        // Builds one ranking entry as a map. rankType is the place, giftNum the count and giftId
        // the gift it belongs to.
        fun user(id: Long, name: String, rank: Int, num: Int, gift: Int) = mapOf("userId" to id, "rankType" to rank, "type" to 1, "userName" to name,
            "gender" to 1, "photo" to "", "decoration" to "", "giftNum" to num, "giftId" to gift, "giftName" to "", "giftImgUrl" to "")
        BackendServer.on("wallet/activityRalviVo/queryThisWeek") {
            // The signed-in user holds place 1 with 5 of gift 1, which the first test expects to
            // see as their own place.
            listOf(mapOf("giftId" to 1, "giftName" to "玫瑰", "giftImgUrl" to "", "userList" to listOf(user(me.userId, "小鹿", 1, 5, 1), user(7, "阿七", 2, 3, 1))),
                mapOf("giftId" to 2, "giftName" to "火箭", "giftImgUrl" to "", "userList" to listOf(user(8, "小八", 1, 9, 2))))
        }
        BackendServer.on("wallet/activityRalviVo/queryLastWeekRalviVo") { listOf(user(9, "上周之星", 1, 99, 1)) }
    }

    @After
    fun stop() = SignedInUser.stop()

    private fun open(): MainScreenBinding {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/RalviVoMainActivity").navigation(caller)
        val screen = Robolectric.buildActivity(RalviVoMainActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        return MainScreenBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun eachGiftHasATabAndMyLeadingPlaceIsShown() {
        val views = open()
        // Tabs, ranking text and list fill in at different times, so the test waits for all three
        // before asserting.
        SignedInUser.waitFor { views.tabLayout.tabCount == 2 && views.includeRanking.subtitleText.text.toString() == "送出 玫瑰" &&
            views.feedList.adapter?.itemCount == 1 }

        assertEquals(listOf("玫瑰", "火箭"), (0 until views.tabLayout.tabCount).map { views.tabLayout.getTabAt(it)!!.text.toString() })
        // Place 1 and giftNum 5 from the stub appear as "1" and "5个".
        assertEquals(listOf("1", "小鹿", "送出 玫瑰", "5个"), with(views.includeRanking) {
            listOf(titleText, colorText, subtitleText, priceText).map { it.text.toString() }
        })
        assertEquals(1, views.feedList.adapter!!.itemCount)
    }

    @Test
    fun aGiftNobodySentYetHasItsTabAndShowsMeUnranked() {
        // Registered after signIn's stub and before open, so this test's page gets a single gift
        // with an empty user list.
        BackendServer.on("wallet/activityRalviVo/queryThisWeek") {
            listOf(mapOf("giftId" to 3, "giftName" to "星星", "giftImgUrl" to "", "userList" to emptyList<Any>()))
        }
        val views = open()
        SignedInUser.waitFor { views.tabLayout.tabCount == 1 && views.includeRanking.titleText.text.toString() == "未上榜" }

        assertEquals(listOf("星星"), (0 until views.tabLayout.tabCount).map { views.tabLayout.getTabAt(it)!!.text.toString() })
        // With nobody on the list, the page shows "未上榜", "-" and an empty count.
        assertEquals(listOf("未上榜", "-", ""), with(views.includeRanking) {
            listOf(titleText, subtitleText, priceText).map { it.text.toString() }
        })
    }
}
