/*
 * Drives the search screen end to end, with a signed-in user and a running backend set up before
 * each test and stopped after it. A second user is added, and the screen is reached through its
 * router path from a bare host activity. That user's id is typed, then submitted by tapping the
 * header's subtitle. The test checks the intent for the user page that is started, that the
 * content layout is visible, and that the history list holds exactly that one search.
 */
package com.melnovel.home

import backend.tap
import backend.type
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.home.home.search.SearchActivity
import com.melnovel.mine.activity.userinfo.UserInfoActivity
import com.raltedor.arouter.core.RouterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.CollapsingHeaderBinding

/** Searching a user by id from the home search screen opens the user's page and keeps the search in the history. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Kept only so each test runs with the state the constructor stores; teardown goes through the
     * companion's stop.
     */
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138022", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun typingAUserIdAndSearchingOpensThatUsersPageAndKeepsTheSearchInTheHistory() {
        val other = BackendServer.addUser("13800138023", "阿星")
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Navigation only records a start intent on the caller; the search screen is then built
        // from that intent, so it gets the extras the route gives it.
        RouterManager.getInstance().build("/module_home/SearchActivity").navigation(caller)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The first child of the content view is the screen's root layout, bound so views can be
        // reached by their binding names.
        val views = CollapsingHeaderBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        type(views.searchInput, other.toString())
        // Once text is typed, the subtitle reads 搜索 and serves as the submit control that is
        // tapped next.
        assertEquals("搜索", views.subtitleText.text.toString())
        tap(views.subtitleText)
        var started: android.content.Intent? = null
        // The user page starts only after the search answers, so this polls until an intent
        // appears.
        SignedInUser.waitFor { started = shadowOf(screen).nextStartedActivity; started != null }

        assertEquals(UserInfoActivity::class.java.name, started!!.component!!.className)
        // The id travels as an int extra; the default of 0 makes a missing extra fail against the
        // user's id.
        assertEquals(other.toInt(), started!!.getIntExtra("userId", 0))
        assertEquals(View.VISIBLE, views.contentLayout.visibility)
        @Suppress("UNCHECKED_CAST")
        val history = views.primaryList.adapter as BaseQuickAdapter<String, *>
        assertEquals(listOf(other.toString()), history.data)
    }
}
