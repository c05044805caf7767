/*
 * Drives square screens end to end against BackendServer as a signed-in user. Each test opens a
 * screen by router path from a blank caller activity, builds the started activity from the
 * caller's next started intent, binds its layout and then acts through taps and typing.
 * SignedInUser.waitFor waits for the asynchronous results. The publishing tests capture the
 * parameters of each savePiazzaContent call. The detail tests first create a post as another user
 * through direct backend posts; the visitor test has two users open my profile and checks the
 * order. The setup sign-in and SignedInUser.stop after each test bracket the backend state.
 */
package com.melnovel.found

import backend.tap
import backend.type
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TwoListBinding
import app.comment.adapter.CommentIconAdapter
import app.comment.adapter.PiazzaCommentAdapter
import backend.BackendServer
import backend.row
import com.MelnoVel.app.R
import com.google.gson.JsonElement
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.found.piazza.detail.PiazzaDetailActivity
import com.melnovel.found.piazza.publish.ImageListCropActivity
import com.melnovel.found.piazza.publish.PublishActivity
import com.melnovel.found.visitor.VisitorActivity
import com.melnovel.home.SignedInUser
import com.raltedor.arouter.core.RouterManager
import databinding.ActivityVisitorBinding
import databinding.PiazzaDetailBinding
import databinding.PublishBinding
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
import java.io.File

/**
 * On the legacy square: posting a photo with a text, following the author from a post's
 * detail and reacting to it, and the list of my profile's visitors.
 */
@RunWith(RobolectricTestRunner::class)
class SquareScreensTest {
    private lateinit var me: SignedInUser
    /**
     * Lazy, so the caller activity is only built when a test first navigates, which comes after
     * the setup sign-in.
     */
    private val caller by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        me = SignedInUser("13800138046", "小鹿")
    }

    @After
    fun stop() = SignedInUser.stop()

    /**
     * The first child of the content frame is the inflated layout root, which the generated
     * bindings expect.
     */
    private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun aCroppedPhotoAndATextArePostedToTheSquare() {
        val saved = ArrayList<Map<String, JsonElement>>()
        // Records a copy of each save request's parameters for the assertions to inspect.
        BackendServer.on("user/user/userPiazza/savePiazzaContent") { call -> saved.add(HashMap(call.params)); null }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "hill.jpg")
        // Writes a real 8 by 8 JPEG, so the picked path points at a file the publish flow can read
        // and upload.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        RouterManager.getInstance().build("/module_found/PublishActivity").navigation(caller)
        val screen = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = PublishBinding.bind(root(screen))

        // The photo comes back from the crop screen the way that screen answers.
        screen.startActivityForResult(Intent(screen, ImageListCropActivity::class.java), 102)
        // Request code 102 is the one the publish screen started the crop screen with. The result
        // carries the picked images under "pickerResult", the key the screen reads.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("pickerResult", arrayListOf(ImageBean(imagePath = photo.path))))
        type(views.tvContent, "山顶的日出")
        assertTrue(views.tvPublish.isEnabled)
        tap(views.tvPublish)
        // The prompt to record a voice first: the user skips it with its left button ("下次吧").
        SignedInUser.waitFor { SignedInUser.findInDialogs(PublishDialogView::class.java)?.isShow == true }
        // Gives the dialog's pending main-thread work several rounds to run before its button is
        // tapped.
        repeat(10) { SignedInUser.settle() }
        tap(SignedInUser.findInDialogs(PublishDialogView::class.java)!!.findViewById<android.view.View>(R.id.T))
        // Waits for both the save call and the screen closing, since either alone could come
        // first.
        SignedInUser.waitFor { saved.isNotEmpty() && screen.isFinishing }

        val post = saved.single()
        assertEquals("山顶的日出", post["titles"]!!.asString)
        assertEquals("1", post["piazzaType"]!!.asString)
        // The picture is uploaded before saving; the saved URL carries the storage host of the
        // test backend, not the local file path.
        assertTrue(post["pictureUrl"]!!.asString.startsWith("http://img.oss.example/"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun allNinePickedPhotosArePosted() {
        val saved = ArrayList<Map<String, JsonElement>>()
        BackendServer.on("user/user/userPiazza/savePiazzaContent") { call -> saved.add(HashMap(call.params)); null }
        val photos = (1..9).map { n -> File(RuntimeEnvironment.getApplication().cacheDir, "p$n.jpg").also { f ->
            f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } } }
        RouterManager.getInstance().build("/module_found/PublishActivity").navigation(caller)
        val screen = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = PublishBinding.bind(root(screen))

        screen.startActivityForResult(Intent(screen, ImageListCropActivity::class.java), 102)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("pickerResult", ArrayList(photos.map { ImageBean(imagePath = it.path) })))
        type(views.tvContent, "九宫格")
        tap(views.tvPublish)
        SignedInUser.waitFor { SignedInUser.findInDialogs(PublishDialogView::class.java)?.isShow == true }
        repeat(10) { SignedInUser.settle() }
        tap(SignedInUser.findInDialogs(PublishDialogView::class.java)!!.findViewById<android.view.View>(R.id.T))
        SignedInUser.waitFor { saved.isNotEmpty() && screen.isFinishing }

        // The nine uploaded URLs are joined by commas in one parameter, so splitting gives one
        // part per photo.
        assertEquals(9, saved.single()["pictureUrl"]!!.asString.split(",").size)
    }

    @Test
    fun followingThePostsAuthorFromItsDetailMarksTheAuthorFollowed() {
        val author = BackendServer.addUser("13800138047", "阿星")
        // Posted with the author's token, so the post is theirs; the percent-encoded title is the
        // "海边" the detail screen waits for.
        me.post("/user/user/userPiazza/savePiazzaContent?titles=%E6%B5%B7%E8%BE%B9&piazzaType=1&pictureUrl=a.png", me.signIn("13800138047"))
        // Opens the detail for contentId author + 1, the id this test expects the new post to
        // receive.
        RouterManager.getInstance().build("/module_found/PiazzaDetailActivity").withInt("contentId", (author + 1).toInt()).navigation(caller)
        val screen = Robolectric.buildActivity(PiazzaDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = PiazzaDetailBinding.bind(root(screen))
        SignedInUser.waitFor { views.tvTitles.text.toString() == "海边" }
        assertEquals("阿星", views.tvName.text.toString())

        tap(views.tvFollow)
        // The follow control's label changes to "已关注" once the follow call succeeds.
        SignedInUser.waitFor { views.tvFollow.text.toString() == "已关注" }
        assertEquals("已关注", views.tvFollow.text.toString())
    }

    @Test
    fun reactingToAPostAddsMeToThoseWhoReacted() {
        val author = BackendServer.addUser("13800138047", "阿星")
        val theirs = me.signIn("13800138047")
        me.post("/user/user/userPiazza/savePiazzaContent?titles=%E6%B5%B7%E8%BE%B9&piazzaType=1&pictureUrl=a.png", theirs)
        // The author reacted with icon 5 (no catalogue of icons is given: the post's icons are those reacted with).
        me.post("/user/user/userPiazza/savePiazzaCommentRecord?contentId=${author + 1}&iconId=5&operationType=1", theirs)
        // Opens and binds a fresh detail screen each call, so the second opening reloads the
        // reactions from the backend.
        fun detail(): PiazzaDetailBinding {
            RouterManager.getInstance().build("/module_found/PiazzaDetailActivity").withInt("contentId", (author + 1).toInt()).navigation(caller)
            val screen = Robolectric.buildActivity(PiazzaDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
            return PiazzaDetailBinding.bind(root(screen))
        }
        // My profile as the app keeps it after sign-in (the reaction list shows my avatar and birthday from it).
        MmkvStore.putString("userInfo", me.post("/user/user/userbase/queryUserInfoByToken", me.token).get("data").toString())
        // The comment area's first child is a two-list layout; secondList holds the reaction icons
        // and firstList holds those who reacted.
        val icons = TwoListBinding.bind(detail().commentView.getChildAt(0)).secondList
        SignedInUser.waitFor { (icons.adapter?.itemCount ?: 0) == 1 }
        // Tapping the single icon, the author's icon 5, adds my reaction to it.
        tap(row(icons, 0))
        SignedInUser.waitFor { (icons.adapter as CommentIconAdapter).getAllItem().single().selected }

        // Opened again and scrolled to its end, the post lists who reacted, with their icon counted twice.
        val again = detail()
        val lists = TwoListBinding.bind(again.commentView.getChildAt(0))
        SignedInUser.waitFor { (lists.secondList.adapter?.itemCount ?: 0) == 1 }
        // Counted twice, once for the author and once for me.
        assertEquals(2, (lists.secondList.adapter as CommentIconAdapter).getAllItem().single().commentTimes)
        // Scrolls to the bottom of the content, which is what loads the list of those who reacted.
        again.scrollView.scrollTo(0, again.scrollView.getChildAt(0).measuredHeight)
        val reacted = lists.firstList.adapter as PiazzaCommentAdapter
        SignedInUser.waitFor { reacted.getAllItem().size == 2 }
        assertEquals(listOf("阿星", "小鹿"), reacted.getAllItem().map { it.name })
        assertEquals("共 2 条评价", lists.emptyText.text.toString())
    }

    @Test
    fun theVisitorsScreenListsThoseWhoOpenedMyProfileNewestFirst() {
        // Each user opens my profile with moduleType 1, which the backend records as a visit.
        for ((phone, name) in listOf("13800138048" to "阿七", "13800138049" to "小八")) {
            BackendServer.addUser(phone, name)
            // Their app opens my profile as UserInfoActivity asks for it (moduleType 1).
            me.post("/user/user/userbase/queryUserInfoById?userId=${me.userId}&moduleType=1", me.signIn(phone))
        }
        RouterManager.getInstance().build("/module_found/VisitorActivity").navigation(caller)
        val screen = Robolectric.buildActivity(VisitorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = ActivityVisitorBinding.bind(root(screen)).recyclerView.adapter as BaseLoadMoreAdapter<com.melnovel.common.entity.VisitorEntity>
        SignedInUser.waitFor { rows.getAllItem().isNotEmpty() }

        // Newest first: the second visitor comes before the first.
        assertEquals(listOf("小八", "阿七"), rows.getAllItem().map { it.name })
        // Once the list loads, the newest visit's createTime is stored under lastVisitorTime.
        assertEquals(rows.getAllItem()[0].createTime, MmkvStore.getLong("lastVisitorTime"))
    }
}
