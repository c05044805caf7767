/*
 * Exercises the moment screens against BackendServer, signed in for each test as a SignedInUser
 * whose post helper can send requests under any token. Tests seed a moment by publishing it with
 * another user's token and read its contentId back through moments(). They then route to
 * MomentDetailsActivity from a plain caller activity and build it from the recorded intent. Taps
 * are spaced with Thread.sleep because the screen debounces taps on wall-clock time. Two tests
 * replace the likeList handler: one checks paging past the last like, the other the contentId
 * asked for after the screen is rebuilt.
 */
package com.melnovel.module_moment

import backend.row
import backend.tap
import backend.type
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.moment.list.MomentCommentListFragment
import app.moment.list.MomentLikeListFragment
import backend.BackendServer
import bindings.MomentEditBinding
import bindings.MomentTopBinding
import bindings.ProfileBinding
import bindings.SearchLayoutBinding
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.message.activity.ReportUserActivity
import com.melnovel.common.entity.moment.MomentCommentModel
import com.melnovel.common.entity.moment.MomentLikeBean
import com.melnovel.home.SignedInUser
import com.melnovel.module_moment.activity.MomentDetailsActivity
import com.melnovel.module_moment.activity.MomentPostActivity
import com.raltedor.arouter.core.RouterManager
import moment.input.MomentInputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Publishing a text moment from the square tab's publish control, and on another user's
 * moment opened by its route, liking it, commenting on it and reaching the report screen from its menu; its likes
 * stay listed when the page after them is empty.
 */
@RunWith(RobolectricTestRunner::class)
class MomentScreensTest {
    /**
     * Set anew before each test.
     */
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138040", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    /**
     * The first child of the content view is the layout root the bindings bind to.
     */
    private fun root(activity: FragmentActivity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The newest moments, fetched as me with up to 20 per page; answers the data array.
     */
    private fun moments() = me.post("/user/friend/circle/new/list?pageSize=20", me.token).getAsJsonArray("data")

    @Test
    fun writingATextAndPublishingPostsTheMoment() {
        val main = SignedInUser.openMainTab(1)
        // momentPublish on the square tab (main tab 1) starts MomentPostActivity, built from the
        // recorded intent.
        tap(main.findViewById<View>(R.id.momentPublish))
        val screen = Robolectric.buildActivity(MomentPostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val views = MomentEditBinding.bind(root(screen))

        type(views.tagEditText, "周末一起去爬山")
        // titleText publishes; the screen finishing marks the post as sent.
        tap(views.titleText)
        SignedInUser.waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // single() requires exactly one moment on the server, the one just posted.
        val posted = moments().single().asJsonObject
        assertEquals("周末一起去爬山", posted.get("content").asString)
        assertEquals(me.userId, posted.get("userId").asLong)
    }

    @Test
    fun onAnotherUsersMomentALikeCountsAndACommentJoinsTheCommentList() {
        // signIn with another phone answers that user's token, used as the author's credentials.
        val author = me.signIn("13800138041")
        me.post("/user/friend/circle/publish?content=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E7%9C%9F%E5%A5%BD&type=0", author)
        // Index 0 is the newest moment, here the only one.
        val contentId = moments()[0].asJsonObject.get("contentId").asLong
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_moment/MomentDetailsActivity").withLong("contentId", contentId).navigation(caller)
        val screen = Robolectric.buildActivity(MomentDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = ProfileBinding.bind(root(screen))
        val top = MomentTopBinding.bind(views.headerContainer)
        // The header's likesText shows the moment's text once the detail load has finished.
        SignedInUser.waitFor { top.likesText.text.toString() == "今天天气真好" }
        assertEquals("今天天气真好", top.likesText.text.toString())

        // Taps here are debounced; the 150 ms sleep puts this tap outside the 100 ms window.
        Thread.sleep(150)
        tap(views.likeText)
        // The like count goes from nothing to 1.
        SignedInUser.waitFor { views.likeText.text.toString() == "1" }
        assertEquals("1", views.likeText.text.toString())

        // Taps on these views are debounced together for 100 ms.
        Thread.sleep(150)
        tap(views.infoContainer)
        // The input dialog is a fragment; its view must exist before its binding is made.
        SignedInUser.waitFor { screen.supportFragmentManager.fragments.any { it is MomentInputDialog && it.view != null } }
        val input = screen.supportFragmentManager.fragments.filterIsInstance<MomentInputDialog>().single()
        val inputViews = SearchLayoutBinding.bind(input.requireView())
        // the input box is up (its keyboard shown a moment after it opens) before the user types
        SignedInUser.settle()
        type(inputViews.searchInput, "同感")
        Thread.sleep(150)
        // backButton sends the comment, after a sleep for the debounce.
        tap(inputViews.backButton)

        val comments = screen.supportFragmentManager.fragments.filterIsInstance<MomentCommentListFragment>().single()
        // The comment list is the first RecyclerView found inside the fragment's view.
        val list = findList(comments.requireView())!!
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseQuickAdapter<MomentCommentModel, *>
        // The new comment arrives asynchronously, so the adapter is polled until it has data.
        SignedInUser.waitFor { rows.data.isNotEmpty() }
        assertEquals(listOf("同感"), rows.data.map { it.content })

        // Someone else's moment offers a report from its menu.
        Thread.sleep(150)
        tap(views.levelImage)
        // levelImage opens a popup window whose dropDownList holds the menu; row 0 is the report
        // entry.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.dropDownList)
        tap(row(menu, 0))
        val report = shadowOf(screen).nextStartedActivity
        assertEquals(ReportUserActivity::class.java.name, report.component!!.className)
        // Type 5 with busObjId set to the content id as a string marks the report as being about
        // this moment.
        assertEquals(5, report.getIntExtra("type", 0))
        assertEquals(contentId.toString(), report.getStringExtra("busObjId"))
    }

    @Test
    fun theLikesOfAMomentStayListedWhenThePageAfterThemIsEmpty() {
        me.post("/user/friend/circle/publish?content=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E7%9C%9F%E5%A5%BD&type=0", me.signIn("13800138042"))
        val contentId = moments()[0].asJsonObject.get("contentId").asLong
        // Twenty likes, and none after the twentieth.
        BackendServer.on("user/friend/circle/likeList") { call ->
            if (call.n("lastId") > 0) emptyList<Any>() else (1..20).map {
                mapOf("likeId" to it, "userId" to me.userId, "userName" to "点赞$it", "age" to 20, "gender" to 1, "photo" to "",
                    "avatarDecoration" to "", "medalUrl" to "", "createdAt" to "0")
            }
        }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_moment/MomentDetailsActivity").withLong("contentId", contentId).navigation(caller)
        val screen = Robolectric.buildActivity(MomentDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = ProfileBinding.bind(root(screen))
        var tab: View? = null
        SignedInUser.waitFor { tab = views.tabLayout.getTabAt(0)?.view; tab != null }

        tap(tab!!)
        var list: RecyclerView? = null
        SignedInUser.waitFor {
            list = screen.supportFragmentManager.fragments.filterIsInstance<MomentLikeListFragment>().singleOrNull()?.view
                ?.let { bindings.EmptyListBinding.bind(it).recyclerList }
            (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 20
        }
        @Suppress("UNCHECKED_CAST")
        val rows = list!!.adapter as BaseQuickAdapter<MomentLikeBean, *>
        // At the end of the list its footer asks for the likes after the twentieth.
        row(list!!, 20)
        // The footer's first child hiding marks the next page as done loading.
        SignedInUser.waitFor { (list!!.findViewHolderForAdapterPosition(20)?.itemView as? ViewGroup)?.getChildAt(0)?.visibility != View.VISIBLE }

        // The empty next page must leave the 20 likes already listed in place.
        assertEquals(20, rows.data.size)
    }

    @Test
    fun aRebuiltMomentScreenAsksForTheLikesOfTheSameMoment() {
        me.post("/user/friend/circle/publish?content=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94%E7%9C%9F%E5%A5%BD&type=0", me.signIn("13800138043"))
        val contentId = moments()[0].asJsonObject.get("contentId").asLong
        // Synchronized so the handler's adds and the test's reads don't race.
        val asked = java.util.Collections.synchronizedList(ArrayList<Long>())
        BackendServer.on("user/friend/circle/likeList") { call -> asked.add(call.n("contentId")); emptyList<Any>() }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_moment/MomentDetailsActivity").withLong("contentId", contentId).navigation(caller)
        val screen = Robolectric.buildActivity(MomentDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val views = ProfileBinding.bind(root(screen.get()))
        var tab: View? = null
        SignedInUser.waitFor { tab = views.tabLayout.getTabAt(0)?.view; tab != null }
        tap(tab!!)
        // Showing the likes tab asks once.
        SignedInUser.waitFor { asked.size == 1 }

        // The screen is rebuilt on the likes tab, as after turning the phone.
        screen.recreate()
        // The rebuilt screen, still on the likes tab, asks a second time.
        SignedInUser.waitFor { asked.size == 2 }

        // Both requests carry the same contentId, so the id survives the rebuild.
        assertEquals(listOf(contentId, contentId), asked.toList())
    }

    /**
     * Depth-first search that answers the root itself if it is a RecyclerView, else the first one
     * among its descendants, or null if there is none.
     */
    private fun findList(root: View): RecyclerView? {
        if (root is RecyclerView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findList(root.getChildAt(i))?.let { return it }
        return null
    }
}
