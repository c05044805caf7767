/*
 * Robolectric tests for the events list, the tasks screen's reward claim and its lucky button, all
 * signed in as a SignedInUser. Each test registers its BackendServer stubs before navigating. The
 * lazily built caller is the origin of the navigation, and each screen is built from the intent
 * read back from the caller's shadow. Taps on list rows go through row(), and later screens are
 * checked through the intents they record.
 */
package com.melnovel.home

import backend.row
import backend.tap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.MelnoVel.app.R
import com.MelnoVel.app.lucky.LuckyDialog
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.entity.EventEntity
import com.melnovel.home.home.activities.ActivitiesListActivity
import com.melnovel.home.home.activities.EventActivity
import com.raltedor.arouter.core.RouterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.ActivityMessageMoreBinding
import ui.binding.ListPageBinding

/**
 * The events list opens an event's page, a finished event task's reward is claimed from the tasks screen, and
 * the tasks screen's lucky button opens the star-exploration wheel.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private lateinit var me: SignedInUser
    /**
     * Lazy, so the caller is built once per test and only when first used, which is after signIn.
     */
    private val caller by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        me = SignedInUser("13800138032", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    /**
     * The first child of the content view is the layout root that the view bindings attach to.
     */
    private fun root(activity: FragmentActivity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun tappingAnEventInTheListOpensItsPage() {
        BackendServer.on("chatroom/home/activityList") {
            // A single event row that carries an outUrl, which the tap below is expected to open.
            listOf(mapOf("bannerId" to 3, "pic" to "p.png", "goto1" to 2, "outUrl" to "https://h5.example/summer", "endTime" to "2026-12-31"))
        }
        RouterManager.getInstance().build("/module_home/ActivitiesListActivity").navigation(caller)
        val screen = Robolectric.buildActivity(ActivitiesListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = ListPageBinding.bind(root(screen)).recyclerView
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseQuickAdapter<Any, *>
        // Rows arrive asynchronously, so the tap waits for the list to have data.
        SignedInUser.waitFor { rows.data.isNotEmpty() }

        tap(row(list, 0))
        // The web page's intent is read from the list screen's shadow, not the caller's.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The opened URL is the event's outUrl with the signed-in user's token appended as an
        // access_token query.
        assertEquals("https://h5.example/summer?access_token=${me.token}", page.getStringExtra("jsonOrUrl"))
    }

    @Test
    fun claimingAFinishedTasksRewardMarksItReceived() {
        val claimed = ArrayList<String>()
        BackendServer.on("user/activity/task/selectTaskList") {
            // Two tasks in one category, with receiveStatus 0 and 1. The test claims the second
            // one and expects its status to become 2.
            listOf(mapOf("categoryName" to "每日任务", "category" to 1, "list" to listOf(
                mapOf("id" to 11, "name" to "上麦10分钟", "awardNum" to 20, "receiveStatus" to 0),
                mapOf("id" to 12, "name" to "送出1个礼物", "awardNum" to 50, "receiveStatus" to 1))))
        }
        // Records each claimed taskId as a string and answers with an empty string as data.
        BackendServer.on("user/activity/task/receiveReward") { call -> claimed.add(call.s("taskId")); "" }
        RouterManager.getInstance().build("/module_home/EventActivity").navigation(caller)
        val screen = Robolectric.buildActivity(EventActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = ActivityMessageMoreBinding.bind(root(screen))
        @Suppress("UNCHECKED_CAST")
        val tasks = views.firstRecyclerView.adapter as BaseQuickAdapter<EventEntity, *>
        SignedInUser.waitFor { tasks.data.size == 2 }
        assertEquals("每日任务", views.firstCategoryTitle.text.toString())

        // Row 1 is the task with id 12, the one whose receiveStatus is 1 in the stub.
        tap(row(views.firstRecyclerView, 1).findViewById<View>(R.id.receiveButton))
        SignedInUser.waitFor { tasks.data[1].receiveStatus == 2 }

        assertEquals(listOf("12"), claimed)
        // Only the claimed row changes: task 11 stays at 0 and task 12 moves from 1 to 2.
        assertEquals(listOf(0, 2), tasks.data.map { it.receiveStatus })
        // The stub sends no type, yet every loaded row is expected to carry type 3.
        assertTrue(tasks.data.all { it.type == 3 })
    }

    @Test
    fun theLuckyButtonOfTheEventsScreenOpensTheWheel() {
        // The events screen (skip 9 of a banner or page).
        BannerNavigationHelper.getInstance().navigateBanner(caller, BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":9}"""))
        val screen = Robolectric.buildActivity(EventActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        tap(ActivityMessageMoreBinding.bind(root(screen)).luckyButton)

        // awaitPopup waits for a LuckyDialog and returns it, and isShow confirms that it is on
        // screen.
        assertTrue(RoomVisit.awaitPopup(LuckyDialog::class.java).isShow)
    }
}
