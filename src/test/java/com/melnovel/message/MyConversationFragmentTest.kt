/*
 * Checks the conversation list fragment hosted in a bare activity, with the IM client connected as
 * user 1002, a share-room message provider registered, and a cached name for user 2001. It first
 * checks the empty view, which should be a screen-wide square. It then sends a share-room message
 * to 2001, idles the main looper, lays the list out by hand, and reads the texts of its single
 * row. Those texts are expected in view order: the name, then the summary, then the unread count.
 */
package com.melnovel.message

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import com.melnovel.common.entity.ShareRoom
import com.raltedor.toolkit.ToolkitManager
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.ShareRoomProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The messages tab's conversation list: empty at first, then a row for each conversation. */
@RunWith(RobolectricTestRunner::class)
class MyConversationFragmentTest {

    @Before
    fun connect() {
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        RongIMClient.connect("1002", null)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareRoomProvider())
        // Caching user info gives 2001 the name Lily, which the row is expected to show.
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo("2001", "Lily", null))
    }

    @Test
    fun aSharedRoomShowsAsARowNamedAfterTheFriendWithTheShareSummary() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MyConversationFragment()
        // commitNow attaches the fragment at once; the idle that follows runs work posted to the
        // main looper, such as the first list load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // With no conversation the empty view shows, as a square as wide as the screen.
        val empty = page.requireView().findViewById<LinearLayout>(R.id.llConversationEmpty)
        val width = activity.resources.displayMetrics.widthPixels
        // The visibility checked belongs to the empty view's grandparent, the container that is
        // shown or hidden.
        assertEquals(View.VISIBLE, (empty.parent.parent as View).visibility)
        assertEquals(width, empty.layoutParams.width)
        assertEquals(width, empty.layoutParams.height)

        val share = ShareRoom.obtain("Night Owls", "1", "60000005", "")
        IMCenter.getInstance().sendMessage(Message.obtain("2001", Conversation.ConversationType.PRIVATE, share), null, null, null)
        // Idling lets the sent message reach the conversation list before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The list is taken as the first child of the fragment's root view.
        val list = (page.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // Measuring at screen width, up to 2000 pixels tall, and then laying out makes the list
        // create its row views, so childCount and the row texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, width, 2000)
        assertEquals(1, list.childCount)
        val texts = ArrayList<String>()
        // Texts are collected depth first, so their indexes follow the order of views in the row
        // layout.
        collectTexts(list.getChildAt(0), texts)
        assertEquals("Lily", texts[0])
        assertEquals("房间分享", texts[1])
        // The user's own message is not counted unread in the user's conversation.
        assertEquals("", texts[2])
        assertEquals(View.GONE, (empty.parent.parent as View).visibility)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
