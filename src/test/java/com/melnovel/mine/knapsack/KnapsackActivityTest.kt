package com.melnovel.mine.knapsack

import backend.row
import backend.tap
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.time.Duration

/**
 * The backpack: a chat bubble of the user's pack is worn, the server receives it and the row shows it worn; pulling the
 * screen down reloads the items of the tab showing; the screen opens before the user's profile is cached.
 */
@RunWith(RobolectricTestRunner::class)
class KnapsackActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun wearingAChatBubbleSendsItAndTheRowOffersToTakeItOff() {
        signIn()
        BackendServer.on("wallet/user/goods/queryGoodsCategoryList") { listOf(mapOf("id" to 3, "title" to "聊天气泡", "adorn" to 1)) }
        BackendServer.on("user/user/pack/queryMyPack") { call ->
            if (call.params["typeId"]?.asString == "3") listOf(mapOf("id" to 501, "goodsId" to 88, "goodsType" to 3, "title" to "星河气泡",
                "inUse" to 0, "expiredTime" to -1, "source" to "", "smallImg" to "https://cdn.example/bubble.png")) else emptyList<Any>()
        }
        val wears = record("user/user/pack/wearProps")

        val screen = open<Activity>("/module_mine/KnapsackActivity")
        var list: RecyclerView? = null
        waitFor { list = find(root(screen), RecyclerView::class.java); (list?.adapter?.itemCount ?: 0) > 0 }
        val button = row(list!!, 0).findViewById<TextView>(R.id.btn_action)
        assertEquals("立即佩戴", button.text.toString())

        tap(button)
        waitFor { wears.isNotEmpty() && row(list!!, 0).findViewById<TextView>(R.id.btn_action).text.toString() == "取消佩戴" }
        assertEquals(listOf("501"), wears.map { it["userPackId"]!!.asString })
        assertEquals("取消佩戴", row(list!!, 0).findViewById<TextView>(R.id.btn_action).text.toString())
    }

    @Test
    fun theScreenOpensBeforeTheUsersProfileIsCached() {
        signIn()
        MmkvStore.putString("userInfo", "") // signed in, the profile not fetched yet
        BackendServer.on("wallet/user/goods/queryGoodsCategoryList") { listOf(mapOf("id" to 3, "title" to "聊天气泡", "adorn" to 1)) }
        val asks = record("user/user/pack/queryMyPack", emptyList<Any>())

        val screen = open<Activity>("/module_mine/KnapsackActivity")
        waitFor { asks.map { it["typeId"]!!.asString }.containsAll(listOf("3", "99")) }
        assertFalse(screen.isFinishing)
    }

    /**
     * The window is drawn as on a device (real graphics, real draw traversals): the spinner's view animation then ends
     * through View.onAnimationEnd, where SwipeRefreshLayout calls onRefresh.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pullingDownReloadsTheTabShowing() {
        ShadowView.setUseRealDrawTraversals(true)
        try {
            signIn()
            BackendServer.on("wallet/user/goods/queryGoodsCategoryList") { listOf(mapOf("id" to 3, "title" to "聊天气泡", "adorn" to 1)) }
            val asks = record("user/user/pack/queryMyPack", emptyList<Any>())
            val screen = open<Activity>("/module_mine/KnapsackActivity")
            waitFor { asks.map { it["typeId"]!!.asString }.containsAll(listOf("3", "99")) } // both tabs loaded
            val loaded = asks.size

            pullDown(root(screen)) // on the first tab, as the screen opens
            waitFor { asks.size > loaded }
            assertEquals(listOf("3"), asks.drop(loaded).map { it["typeId"]!!.asString })
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    /** A finger drags [view] down from its top and lets go; the frames run until the spinner has settled. */
    private fun pullDown(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = view.rootView.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 16L, action, at[0] + view.width / 2f, at[1] + 10f + step * 50f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }
}
