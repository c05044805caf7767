/*
 * Checks the fans-group screen opened by route. On the joined tab the user switches the worn badge
 * from one group to another, and after a recreation the joined tab still loads. Tests stub the
 * joined-groups query, clear any room left by an earlier test, open the screen and select tab 1.
 * They then wait until the joined-tab fragment's list has rows. Assertions read recorded request
 * bodies, row visibilities and the cached user info.
 */
package com.melnovel.mine.activity

import backend.row
import backend.tap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mine.fragment.JoinedFansGroupFragment
import app.core.RoomManager
import backend.BackendServer
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.google.android.material.tabs.TabLayout
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My fans groups, opened by its Mine-tab route: on the joined tab the user wears another group's badge. */
@RunWith(RobolectricTestRunner::class)
class MyFansGroupActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun wearingAJoinedGroupsBadgeSendsItTakesOffTheOtherAndKeepsItOnTheUser() {
        signIn()
        RoomManager.getInstance().roomInfo = null // in no room (an earlier test may have entered one)
        // Two joined groups: 601 with wear 1 becomes row 0, and 602 with wear 2 becomes row 1.
        val queries = record("chatroom/broadcast/queryMyJoinFansGroup", listOf(
            mapOf("roomId" to 601, "userId" to 7, "fansGroupName" to "星光团", "photo" to "", "wear" to 1, "imgUrl" to "https://cdn.example/a.png"),
            mapOf("roomId" to 602, "userId" to 8, "fansGroupName" to "月影团", "photo" to "", "wear" to 2, "imgUrl" to "https://cdn.example/b.png")))
        val wears = record("chatroom/broadcast/wear")

        val screen = open<MyFansGroupActivity>("/module_mine/MyFansGroupActivity")
        // Tab 1 is the joined tab, and its fragment is looked up once it exists.
        tap(find(root(screen), TabLayout::class.java)!!.getTabAt(1)!!.view)
        // Declared as a var so the wait's lambda can hand the found list out to the assertions.
        var list: RecyclerView? = null
        // The fragment, its view and its adapter appear at different times, so each step is
        // null-checked and the wait ends at two rows.
        waitFor {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<JoinedFansGroupFragment>().firstOrNull()?.view
            list = page?.let { find(it, RecyclerView::class.java) }
            (list?.adapter?.itemCount ?: 0) == 2
        }
        // Not in a room: the room service answers 0, sent as the room id.
        assertEquals("0", queries.single()["roomId"]!!.asString)

        // The take-off control on row 1 (group 602) is the one tapped to wear that group's badge.
        tap(row(list!!, 1).findViewById<View>(R.id.tv_head_off))
        // Finishes once the wear request has been sent and row 0's worn marker is hidden.
        waitFor { wears.isNotEmpty() && row(list!!, 0).findViewById<View>(R.id.tv_head_on).visibility == View.GONE }
        // A single wear request for 602, with type 1.
        assertEquals(listOf("602" to "1"), wears.map { it["roomId"]!!.asString to it["type"]!!.asString })
        assertEquals(View.VISIBLE, row(list!!, 1).findViewById<View>(R.id.tv_head_on).visibility)
        assertEquals(View.VISIBLE, row(list!!, 0).findViewById<View>(R.id.tv_head_off).visibility)
        // The newly worn group's name is also stored on the cached user.
        assertEquals("月影团", UserInfoCache.getCachedUserInfo()!!.fansGroupName)
    }

    @Test
    fun theScreenComesBackWithItsJoinedGroupsWhenItIsRecreated() {
        signIn()
        RoomManager.getInstance().roomInfo = null
        record("chatroom/broadcast/queryMyJoinFansGroup", listOf(
            mapOf("roomId" to 601, "userId" to 7, "fansGroupName" to "星光团", "photo" to "", "wear" to 1, "imgUrl" to "https://cdn.example/a.png")))
        // Built directly rather than through the route, since only recreation is under test.
        val screen = Robolectric.buildActivity(MyFansGroupActivity::class.java).setup()

        // recreate destroys the activity and builds a new instance, and the test continues on that
        // new instance.
        val again = screen.recreate().get() // a rotation
        tap(find(root(again), TabLayout::class.java)!!.getTabAt(1)!!.view)
        // One joined group was stubbed, so a single row shows the new instance loaded its tab.
        waitFor {
            val page = again.supportFragmentManager.fragments.filterIsInstance<JoinedFansGroupFragment>().firstOrNull()?.view
            (page?.let { find(it, RecyclerView::class.java) }?.adapter?.itemCount ?: 0) == 1
        }
    }
}
