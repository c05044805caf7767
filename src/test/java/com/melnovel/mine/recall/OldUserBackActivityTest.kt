package com.melnovel.mine.recall

import com.melnovel.home.SignedInUser
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityDetailBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.google.gson.JsonElement
import com.melnovel.mine.MineScreens.mineTab
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The returning-user page (job 90), opened from the Mine tab with the recall info and record it fetched: a returning
 * user types the friend's return code and binds it.
 */
@RunWith(RobolectricTestRunner::class)
class OldUserBackActivityTest {
    private val binds = ArrayList<Map<String, JsonElement>>()
    @Volatile private var boundCode = ""

    @After
    fun stopBackend() {
        SignedInUser.stop()
    }

    @Test
    fun typingAReturnCodeAndBindingSendsItAndThePageShowsTheBoundCode() {
        signIn()
        BackendServer.on("user/user/recall/info") { mapOf("state" to 1, "richSpeedUp" to 0.25) }
        BackendServer.on("user/user/recall/current") {
            mapOf("id" to 31, "rewardId" to 4, "rewardStatus" to -1, "rewardDiamondNum" to 60, "recallCode" to boundCode, "leftTime" to "6天")
        }
        BackendServer.on("user/user/recall/bind") { call ->
            synchronized(binds) { binds.add(HashMap(call.params)) }
            boundCode = call.s("recallCode")
            null
        }
        val (main, tab) = mineTab()
        tap(tab.findViewById(R.id.mineOldUserBack))
        val screen = start<OldUserBackActivity>(nextStarted(main))
        val page = ActivityDetailBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { page.label8.text.toString() == "去充值" }
        assertEquals("回归加速 25%", page.label10.text.toString())
        assertEquals(View.VISIBLE, page.inputText.visibility)

        type(page.inputText, " 886421 ")
        Thread.sleep(600)
        tap(page.label9)
        waitFor { page.label3.text.toString() == "886421" }

        assertEquals(listOf(31), binds.map { it["id"]!!.asInt })
        assertEquals(listOf("886421"), binds.map { it["recallCode"]!!.asString })
        assertEquals(View.GONE, page.inputText.visibility)
        assertEquals(View.VISIBLE, page.label3.visibility)
        assertEquals("已绑定", page.label9.text.toString())
        assertFalse(page.label9.isEnabled)
    }
}
