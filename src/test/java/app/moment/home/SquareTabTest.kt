/*
 * Tests the square tab with a signed-in user against the shared backend. The first test seeds
 * moments from a followed user and from a stranger. It checks the tab labels and the starting
 * page, then checks that the following page lists only the followed user's moment. The second test
 * sends two notices over the IM client from account 2502 to the user. The app's chat listeners
 * store them in the moment database, and the test then opens the inbox from the square tab and
 * checks its rows. Each test signs in a fresh user, and stop() ends that session afterwards.
 */
package app.moment.home

import backend.tap
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat2.ChatEventManager
import app.moment.list.MomentFragment
import backend.BackendServer
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.melnovel.common.entity.MomentMsgModel
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.home.SignedInUser
import com.melnovel.module_moment.activity.MomentMessageActivity
import com.melnovel.module_moment.db.MomentDatabase
import com.melnovel.module_moment.model.MomentDBModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The square tab frame and its feed sub-tabs, and moment notices over IM kept in the inbox the square tab opens. */
@RunWith(RobolectricTestRunner::class)
class SquareTabTest {
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138046", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    private fun openSquareTab(): Pair<FragmentActivity, MomentHomeFragment> {
        // The host is made visible because tap() refuses views that are not shown within a window.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val square = MomentHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, square).commitNow()
        return host to square
    }

    @Test
    fun theSquareTabOpensOnRecommendedAndItsFollowingTabListsOnlyFollowedUsersMoments() {
        // addUser returns the new user's id, which the follow request below needs. The phone
        // 13800138048 only posts and is never followed.
        val friendId = BackendServer.addUser("13800138047", "阿友")
        me.post("/user/friend/circle/publish?type=0&content=" + URLEncoder.encode("关注的人发的", "UTF-8"), me.signIn("13800138047"))
        me.post("/user/friend/circle/publish?type=0&content=" + URLEncoder.encode("陌生人发的", "UTF-8"), me.signIn("13800138048"))
        // The follow comes after both posts, and the following feed still lists the earlier post.
        me.post("/user/user/follow/add?remoteId=$friendId", me.token)

        val square = openSquareTab().second
        val tabs = square.requireView().findViewById<TabLayout>(R.id.momentTabs)
        val pager = square.requireView().findViewById<ViewPager2>(R.id.momentPager)
        // Tab 0 is "关注" and tab 1 is "推荐", so a currentItem of 1 means the tab opens on the
        // recommended page.
        assertEquals(listOf("关注", "推荐"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)

        tap(tabs.getTabAt(0)!!.view)
        // ViewPager2's fragment adapter tags the fragment for item 0 as "f0". That fragment is
        // created when its page is shown, so the test waits until it is resumed before reading its
        // list.
        waitFor { square.childFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val follow = square.childFragmentManager.findFragmentByTag("f0") as MomentFragment
        @Suppress("UNCHECKED_CAST")
        val rows = bindings.ListLayoutBinding.bind(follow.requireView()).secondList.adapter as BaseQuickAdapter<MomentItemModel, *>
        waitFor { rows.data.isNotEmpty() }
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("关注的人发的"), rows.data.map { it.content })
    }

    @Test
    fun aMomentNoticeArrivingOverImIsKeptAndListedInTheInboxTheSquareTabOpens() {
        // The user connects and the chat listeners are registered before any notice is sent, so
        // the listeners exist when the messages arrive.
        RongIMClient.connect(me.userId.toString(), null)
        ChatEventManager().registerListeners()
        val comment = MomentMsgModel(11L).apply { contentId = 5L; userName = "阿友"; content = "拍得真好"; actionType = 2 }
        val like = MomentMsgModel(12L).apply { contentId = 5L; userName = "小熊"; actionType = 1 }
        // The notices come from the moment notice account 2502; the user is connected again when they arrive.
        RongIMClient.connect("2502", null)
        // Each notice goes to the user's id as a SYSTEM conversation while the client is connected
        // as 2502, the sender.
        for (notice in listOf(comment, like)) {
            RongIMClient.getInstance().sendMessage(Message.obtain(me.userId.toString(), Conversation.ConversationType.SYSTEM, notice), null, null, null, null)
        }
        RongIMClient.connect(me.userId.toString(), null)
        val dao = MomentDatabase.getInstance()!!.getMomentDao()
        // Two stored rows for the user show that both notices were received and saved before the
        // UI is opened.
        waitFor { dao.queryMoments(me.userId, 10, 0).size == 2 }

        val (host, square) = openSquareTab()
        tap(square.requireView().findViewById<android.view.View>(R.id.momentMessage))
        // Robolectric does not launch the activity the tap starts, so the test takes the started
        // intent from the host's shadow and builds the inbox from it.
        val inbox = Robolectric.buildActivity(MomentMessageActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val list = find(inbox.window.decorView, RecyclerView::class.java)!!
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseQuickAdapter<MomentDBModel, *>
        waitFor { rows.data.size == 2 }
        // The like, sent second, comes first, so the inbox lists notices in the reverse of their
        // arrival order.
        assertEquals(listOf("小熊", "阿友"), rows.data.map { it.userName })
        // Row 1 is the comment. The test waits for its view holder to be bound before reading the
        // comment's text.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("拍得真好", row.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
