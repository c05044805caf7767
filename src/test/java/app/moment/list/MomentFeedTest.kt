package app.moment.list

import backend.row
import backend.tap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gift.request.ActivityStack
import backend.BackendServer
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * The recommended moments feed lists the posted moments, and deleting my own moment from its menu removes it; a user's
 * moments and the recommended feed keep what they show when the next page or batch comes back empty.
 */
@RunWith(RobolectricTestRunner::class)
class MomentFeedTest {
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138039", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    private fun publish(text: String, token: String) =
        me.post("/user/friend/circle/publish?type=0&content=" + URLEncoder.encode(text, "UTF-8"), token)

    @Test
    fun theRecommendedFeedListsMomentsAndMyOwnCanBeDeletedFromItsMenu() {
        publish("海边看日落", me.signIn("13800138038"))
        publish("我的第一条动态", me.token)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityStack.pushActivity(home)
        val feed = MomentFragment(2)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = bindings.ListLayoutBinding.bind(feed.requireView()).secondList
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseQuickAdapter<MomentItemModel, *>
        SignedInUser.waitFor { rows.data.size == 2 }
        assertEquals(listOf("我的第一条动态", "海边看日落"), rows.data.map { it.content })

        Thread.sleep(150)
        tap(row(list, 0).findViewById<View>(R.id.ivReport))
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.dropDownList)
        tap(row(menu, 0))
        SignedInUser.waitFor { SignedInUser.findInDialogs("确定") != null }
        tap(SignedInUser.findInDialogs("确定")!!)
        SignedInUser.waitFor { rows.data.none { it.content == "我的第一条动态" } }

        // (The recommended feed has no cursor: its load-more footer may append the server's batch again.)
        assertEquals(setOf("海边看日落"), rows.data.map { it.content }.toSet())
        val left = me.post("/user/friend/circle/new/list?pageSize=20", me.token).getAsJsonArray("data")
        assertEquals(listOf("海边看日落"), left.map { it.asJsonObject.get("content").asString })
    }

    /** The feed of this list type opened on a screen, and its rows. */
    private fun open(feed: MomentFragment): Pair<RecyclerView, BaseQuickAdapter<MomentItemModel, *>> {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityStack.pushActivity(home)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = bindings.ListLayoutBinding.bind(feed.requireView()).secondList
        @Suppress("UNCHECKED_CAST")
        return list to (list.adapter as BaseQuickAdapter<MomentItemModel, *>)
    }

    /** Whether the load-more footer at [position] no longer turns (the list has ended), or is gone. */
    private fun footerStopped(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)?.itemView as? ViewGroup)?.getChildAt(0)?.visibility != View.VISIBLE

    @Test
    fun aUsersMomentsStayListedWhenThePageAfterThemIsEmpty() {
        repeat(20) { publish("第${it + 1}条", me.token) }
        val (list, rows) = open(MomentFragment(0, me.userId))
        SignedInUser.waitFor { rows.data.size == 20 }

        // At the end of the list its footer asks for the moments before the 20th, and there are none.
        row(list, 20)
        SignedInUser.waitFor { footerStopped(list, 20) }

        assertEquals(20, rows.data.size)
    }

    @Test
    fun theRecommendedFeedKeepsItsMomentsWhenAFurtherBatchIsEmpty() {
        publish("海边看日落", me.token)
        val batch = me.post("/user/friend/circle/recommendList?gender=0", me.token).get("data")
        val asked = AtomicInteger()
        BackendServer.on("user/friend/circle/recommendList") { if (asked.getAndIncrement() == 0) batch else emptyList<Any>() }
        val (list, rows) = open(MomentFragment(2))
        SignedInUser.waitFor { rows.data.size == 1 }

        // The one moment leaves the footer in view, which asks for another batch; the server has none.
        SignedInUser.waitFor { asked.get() >= 2 && footerStopped(list, 1) }

        assertEquals(listOf("海边看日落"), rows.data.map { it.content })
    }
}
