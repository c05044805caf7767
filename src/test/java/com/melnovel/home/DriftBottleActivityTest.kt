/*
 * Robolectric tests that drive the drift-bottle screen against the stubbed BackendServer, signed
 * in as a SignedInUser. signIn registers the index stub that open() waits on, so that stub has to
 * exist before any screen opens. open() routes from a throwaway FragmentActivity, builds the
 * activity from the intent the router recorded, and keeps its controller in screens. stop later
 * tears down any screen still alive, then the user. myBottles builds the my-bottles screen from
 * the intent the drift screen started, so the test has to tap ivMyBottle first.
 */
package com.melnovel.home

import backend.tap
import backend.type
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomMsgType
import app.drift.notice.DriftBottleNoticeView
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.home.entity.SalvageBottleEntity
import com.melnovel.home.home.driftbottle.DriftBottleActivity
import com.melnovel.home.home.driftbottle.MyBottleActivity
import com.raltedor.arouter.core.RouterManager
import databinding.ActivityDriftBottleBinding
import drift.barrage.MyBottleFragment
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * On the drift-bottle screen the user throws a text bottle and fishes out another user's
 * bottle; "my bottles" then lists the thrown one and the fished one.
 */
@RunWith(RobolectricTestRunner::class)
class DriftBottleActivityTest {
    /**
     * Set again for each test in signIn. Tests use it to post as a user, and its userId to connect
     * the IM.
     */
    private lateinit var me: SignedInUser
    /**
     * Holds every controller that open() builds. The race-notice test destroys one screen itself,
     * so stop skips screens that are already destroyed.
     */
    private val screens = ArrayList<ActivityController<DriftBottleActivity>>()

    @Before
    fun signIn() {
        me = SignedInUser("13800138027", "小鹿")
        // The stub answers the screen's index request. Its freeOutNumber of 3 is what open() waits
        // to see as "今日免费剩余:3".
        BackendServer.on("chatroom/drift/bottle/index") {
            mapOf("freeOutNumber" to 3, "freeGainNumber" to 2, "price" to 10, "rebatePrice" to 5, "gainPrice" to 10, "gainRebatePrice" to 5)
        }
    }

    @After
    fun stop() {
        // Only screens not yet destroyed are taken through pause, stop and destroy in lifecycle
        // order, and this happens before the signed-in user is stopped.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        SignedInUser.stop()
    }

    private fun open(): Pair<DriftBottleActivity, ActivityDriftBottleBinding> {
        // The router needs a starting context. The caller's shadow records the intent it would
        // start, and nothing is launched for real.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/DriftBottleActivity").navigation(caller)
        // nextStartedActivity pops the intent that the navigation recorded, so the screen is built
        // with the route's extras.
        val screen = Robolectric.buildActivity(DriftBottleActivity::class.java, shadowOf(caller).nextStartedActivity).setup().also { screens.add(it) }.get()
        // The first child of the content view is the inflated layout root, bound here so views can
        // be reached by name.
        val views = ActivityDriftBottleBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Waits for the index reply to render, so that the taps in each test act on a loaded
        // screen.
        SignedInUser.waitFor { views.textThrowCount.text.toString() == "今日免费剩余:3" }
        return screen to views
    }

    /**
     * tab indexes the MyBottleFragments in fragment-manager order: the tests use 0 for thrown
     * bottles and 1 for fished ones.
     */
    private fun myBottles(screen: DriftBottleActivity, tab: Int): List<String> {
        val mine = Robolectric.buildActivity(MyBottleActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val page = mine.supportFragmentManager.fragments.filterIsInstance<MyBottleFragment>()[tab]
        // The fragment's root is either the RecyclerView itself or a group that holds it, which
        // findList searches.
        val list = page.requireView().let { it as? RecyclerView ?: findList(it as ViewGroup) }
        @Suppress("UNCHECKED_CAST")
        val rows = list!!.adapter as BaseLoadMoreAdapter<SalvageBottleEntity>
        // Rows load asynchronously, so reading them earlier could return an empty list.
        SignedInUser.waitFor { rows.getAllItem().isNotEmpty() }
        return rows.getAllItem().map { it.content }
    }

    @Test
    fun fishingOutABottleBringsUpAnotherUsersBottleAndListsItAsFished() {
        BackendServer.addUser("13800138028", "阿星")
        // The second user posts a bottle with the token that signIn returns for that number, so
        // the fish-out request has another user's bottle to return.
        me.post("/chatroom/drift/bottle/input?content=%E6%9C%89%E4%BA%BA%E5%90%97", me.signIn("13800138028"))
        val (screen, views) = open()

        tap(views.ivSalvageBottle)
        // The test takes layoutMask turning visible as the sign that a bottle was fished.
        SignedInUser.waitFor { views.layoutMask.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.layoutMask.visibility)

        tap(views.ivMyBottle)
        assertEquals(listOf("有人吗"), myBottles(screen, 1))
    }

    @Test
    fun fishingOutSendsTheGenderSavedOnAnEarlierVisit() {
        MmkvStore.putInt("drift_bottle_gender", 2) // picked on an earlier visit
        val asked = ArrayList<Long>()
        // call.n reads the gender parameter as a Long. Null is returned as the data because only
        // the request is checked.
        BackendServer.on("chatroom/drift/bottle/fishOut") { call -> asked.add(call.n("gender")); null }
        val (_, views) = open()

        tap(views.ivSalvageBottle)
        SignedInUser.waitFor { asked.isNotEmpty() }
        assertEquals(listOf(2L), asked)
    }

    @Test
    fun throwingATextBottleUsesAFreeThrowAndListsItAsThrown() {
        val (screen, views) = open()

        tap(views.ivThrowBottle)
        SignedInUser.waitFor { SignedInUser.findInDialogs(R.id.text_input) != null }
        type((SignedInUser.findInDialogs(R.id.text_input) as EditText), "今晚的月亮很圆")
        // The view with id vibration_time is tapped after typing, and the voice prompt handled
        // below follows this tap.
        tap(SignedInUser.findInDialogs(R.id.vibration_time)!!)
        // The prompt to record a voice first: the user skips it with its left button ("下次吧").
        SignedInUser.waitFor { SignedInUser.findInDialogs(PublishDialogView::class.java)?.isShow == true }
        // Runs ten more settle passes after the dialog reports it is shown, before its button is
        // tapped.
        repeat(10) { SignedInUser.settle() }
        tap(SignedInUser.findInDialogs(PublishDialogView::class.java)!!.findViewById<View>(R.id.T))
        // The test takes throwPriceLayout turning visible as the sign that the throw went through.
        SignedInUser.waitFor { views.throwPriceLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.throwPriceLayout.visibility)

        Thread.sleep(600)
        tap(views.ivMyBottle)
        assertEquals(listOf("今晚的月亮很圆"), myBottles(screen, 0))
    }

    @Test
    fun aRaceNoticeShowsOnceWhenTheScreenWasOpenedAndClosedBefore() {
        // The IM as the main screen readies it at start: the app's receiver, with the user connected.
        RongIMHelper.getInstance().init()
        // Registers the app's message receiver and then connects as the signed-in user, whose id
        // serves as the token.
        RongIMHelper.getInstance().initMessageReceiverListener()
        RongIMClient.connect(me.userId.toString(), null)
        val (first, firstViews) = open()
        tap(firstViews.ivBack)
        // The first screen is destroyed through its own controller, which is why stop later
        // filters it out.
        screens.single { it.get() === first }.pause().stop().destroy()
        val (_, views) = open()
        var shown = 0
        // The listener is set after the second open, so shown counts only the
        // DriftBottleNoticeViews added to this screen's mainContainer.
        views.mainContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { if (child is DriftBottleNoticeView) shown++ }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })

        // The server's race notice reaches the public chat room.
        val lamp = "{\"msgType\":${RoomMsgType.MSG_COMMON_ROOM_HORSE_RACE_LAMP.code},\"content\":{\"category\":8,\"userName\":\"阿星\",\"content\":\"阿星赢得了漂流瓶大赛\",\"userPhoto\":\"\"}}"
        // The connection moves to another account to send the notice into the chat room, then
        // moves back so that the user's receiver hears it.
        RongIMClient.connect("2001", null)
        RongIMClient.getInstance().sendMessage(Message.obtain("60000005", Conversation.ConversationType.CHATROOM, CommandMessage.obtain("CmdMsg", lamp)), null, null, null, null)
        RongIMClient.connect(me.userId.toString(), null)
        // Eighty rounds of 100 ms of looper time (eight seconds in all), each with a 20 ms real
        // sleep, give delivery and any notice display time to run.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Exactly one notice is expected, even though the screen was opened twice.
        assertEquals(1, shown)
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView it finds, or null if
     * the tree has none.
     */
    private fun findList(root: ViewGroup): RecyclerView? {
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is RecyclerView) return child
            if (child is ViewGroup) findList(child)?.let { return it }
        }
        return null
    }
}
