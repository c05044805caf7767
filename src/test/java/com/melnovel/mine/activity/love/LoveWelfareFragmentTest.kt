package com.melnovel.mine.activity.love

import androidx.fragment.app.FragmentActivity
import app.ui.binding.RecyclerListBinding2
import backend.BackendServer
import backend.waitFor
import com.melnovel.mine.MineScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The love log's welfare page (its screen's pager restores the page it showed): rotated, the screen gets
 * the page back, listing each level's rewards.
 */
@RunWith(RobolectricTestRunner::class)
class LoveWelfareFragmentTest {

    @After
    fun stop() {
        BackendServer.stop()
    }

    @Test
    fun theWelfarePageComesBackWithItsRewardsAfterARotation() {
        MineScreens.signIn()
        MineScreens.record("user/backyard/relation/queryHeavenMadeMatchGoods", listOf(mapOf("level" to 1, "giveFlag" to 1,
            "goodsList" to listOf(mapOf("id" to 31, "smallImg" to "", "title" to "恋人头饰", "typeName" to "头饰")))))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, LoveWelfareFragment {}).commitNow()

        screen.recreate() // a rotation
        val page = screen.get().supportFragmentManager.fragments.filterIsInstance<LoveWelfareFragment>().single()
        val list = RecyclerListBinding2.bind(page.requireView()).recyclerView
        // The level's header row and its one reward.
        waitFor { list.adapter?.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
    }
}
