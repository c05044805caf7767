/*
 * Checks the broker's clan screen. It loads the broker's profile and signed singers, dismisses a
 * singer after a confirmation popup and reloads the list, and opens today's takings. Each test
 * stubs the list endpoints first, then calls openClan, which stubs the broker lookup and opens the
 * screen by route. The recorders keep every request body, so the number of list requests shows
 * whether a reload happened.
 */
package com.melnovel.mine.activity

import backend.row
import backend.tap
import android.view.View
import app.ui.binding.ActivityMainBinding
import app.ui.binding.RefreshListBinding4
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clan (broker) view: my clan shows the broker and the signed singers, dismisses a singer, and opens today's takings. */
@RunWith(RobolectricTestRunner::class)
class MyClanActivityTest {

    /**
     * Stubs the broker profile, opens the clan screen and binds its root view; call it after
     * stubbing the other endpoints the test needs.
     */
    private fun openClan(): Pair<MyClanActivity, ActivityMainBinding> {
        MineScreens.record("wallet/employ/relation/queryBrokerById", mapOf("userId" to 10000070, "userName" to "星探老周", "allSignCount" to 6,
            "normalSignCount" to 1, "onlineCount" to 1, "totalEarnings" to 0, "groupId" to "g70", "photo" to "", "topSingerPhoto" to "", "avatarDecoration" to ""))
        val screen = MineScreens.open<MyClanActivity>("/module_mine/MyClanActivity")
        return screen to ActivityMainBinding.bind(MineScreens.root(screen))
    }

    @Test
    fun dismissingASignedSingerSendsTheSingerAndReloadsTheList() {
        MineScreens.signIn()
        // expireTime lies one day ahead (86,400,000 ms), so the signing is still current when
        // listed.
        val lists = MineScreens.record("wallet/employ/relation/list", listOf(mapOf("userId" to 10000071, "userName" to "阿梨", "photo" to "",
            "expireTime" to System.currentTimeMillis() + 86_400_000, "online" to 1, "renewalNum" to 2)))
        val dismissals = MineScreens.record("wallet/employ/relation/relieve")
        val (_, page) = openClan()
        // Waits for both the broker name and one singer row, since the profile and the list come
        // from separate requests.
        waitFor { page.nameText.text.toString() == "星探老周" && page.listView.adapter!!.itemCount == 1 }
        assertEquals("当前歌手：1", page.countText.text.toString())
        val singer = row(page.listView, 0)
        assertNotNull(MineScreens.textIn(singer, "阿梨"))

        // The secondary action on a singer row is the dismiss control, and it asks for
        // confirmation before sending.
        tap(singer.findViewById<View>(R.id.btn_action_secondary))
        MineScreens.confirmPopup()
        // Two list requests mean the list was fetched again after the dismissal.
        waitFor { dismissals.isNotEmpty() && lists.size == 2 }

        assertEquals(10000071, dismissals.single()["userId"]!!.asInt)
        // The reload request carries type 1.
        assertEquals(1, lists.last()["type"]!!.asInt)
    }

    @Test
    fun tappingTodaysTakingsOpensTheListOfTodaysGifts() {
        MineScreens.signIn()
        // The singer list is empty here, so only the broker header and today's takings matter.
        MineScreens.record("wallet/employ/relation/list", emptyList<Any>())
        val takings = MineScreens.record("wallet/employ/relation/todayEarnings", listOf(mapOf("id" to 3, "userId" to 10000071, "userName" to "阿梨",
            "photo" to "", "giftName" to "小星星", "earnings" to 52, "createdAt" to "20:15")))
        val (screen, page) = openClan()
        waitFor { page.nameText.text.toString() == "星探老周" }

        // The content layout is the tap target for today's takings; the started intent is then
        // built as TodayGatherActivity.
        tap(page.contentLayout)
        val gather = MineScreens.start<TodayGatherActivity>(MineScreens.nextStarted(screen))
        val list = RefreshListBinding4.bind(MineScreens.root(gather)).rlvRows
        waitFor { list.adapter!!.itemCount == 1 }

        assertNotNull(MineScreens.textIn(row(list, 0), "小星星"))
        // The first page of takings is requested with lastId -1.
        assertEquals(-1, takings.single()["lastId"]!!.asInt)
    }
}
