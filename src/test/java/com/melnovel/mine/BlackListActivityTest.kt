/*
 * Follows a user blocked through the IM client to the settings blacklist screen and back out. The
 * block is made directly on the IM client, and the blacklist screen is reached by tapping the
 * sixth settings row. Its first row is checked before its unblock button is tapped. The test ends
 * by asking the IM client for the blacklist status, so the screen and the IM side must both show
 * the user gone.
 */
package com.melnovel.mine

import backend.row
import backend.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.binding.ListWithHeaderBinding
import backend.BackendServer
import binding.BlackListBinding
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import com.melnovel.mine.MineScreens.waitFor
import com.melnovel.mine.activity.BlackListActivity
import com.melnovel.mine.set.SetActivity
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact blacklist, from settings: the user blocked in chat is listed and unblocking takes them off. */
@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun theBlockedUserIsListedAndUnblockingTakesItOffTheImBlacklistAndTheList() {
        // signIn answers my id, which is also the IM user id passed to connect below.
        val me = signIn()
        val blocked = BackendServer.addUser("13800138062", "小乙")
        // Blocked in chat, as the chat settings' blacklist switch does.
        RongIMClient.connect(me.toString(), null)
        RongIMClient.getInstance().addToBlacklist(blocked.toString(), null)
        // Idling runs whatever the IM calls posted to the main looper before the settings screen
        // opens.
        shadowOf(Looper.getMainLooper()).idle()

        val settings = open<SetActivity>("/module_mine/SetActivity")
        tap(row(ListWithHeaderBinding.bind(root(settings)).recyclerList, 5))
        val page = BlackListBinding.bind(root(start<BlackListActivity>(nextStarted(settings))))
        waitFor { (page.recyclerView.adapter?.itemCount ?: 0) > 0 }
        val listed = row(page.recyclerView, 0)
        assertEquals("小乙", listed.findViewById<TextView>(R.id.tv_black_name).text)
        assertEquals("ID $blocked", listed.findViewById<TextView>(R.id.tv_black_id).text)

        // The rows drop a tap within 100 ms (wall clock) of the one before; a user's taps come further apart.
        Thread.sleep(150)
        tap(listed.findViewById<View>(R.id.unblockButton))
        waitFor { page.emptyView.visibility == View.VISIBLE }
        // With the blacklist empty, the screen swaps the list for the empty view.
        assertEquals(View.GONE, page.recyclerView.visibility)
        var status: RongIMClient.BlacklistStatus? = null
        // The status arrives through a callback; it stays null if onError runs, which fails the
        // assertion.
        RongIMClient.getInstance().getBlacklistStatus(blocked.toString(), object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(t: RongIMClient.BlacklistStatus) { status = t }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        // The callback is delivered only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST, status)
    }
}
