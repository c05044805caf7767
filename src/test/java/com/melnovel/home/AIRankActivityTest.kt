package com.melnovel.home

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.tap
import com.MelnoVel.app.R
import com.melnovel.home.ai.AIRankActivity
import com.melnovel.home.ai.adapter.AIRankAdapter
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.banner.BannerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.ActivityAiRankBinding

/**
 * The AI companion level ranking, opened from the AI chat, puts the top three on the podium, the rest in the
 * list below it, and shows my own companion's place.
 */
@RunWith(RobolectricTestRunner::class)
class AIRankActivityTest {
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138031", "小鹿")
        // Builds one ranking row; its id equals its rank and its experience points are level times
        // 100, for example 3000 for level 30.
        fun entry(userId: Long, user: String, ai: String, level: Int, rank: Int) = mapOf("id" to rank, "userId" to userId, "userName" to user,
            "userPhoto" to "", "userGender" to 1, "userAvatarDecoration" to "", "modelId" to 9, "name" to ai, "photo" to "", "gender" to 2,
            "level" to level, "rank" to rank, "experiencePoints" to level * 100)
        BackendServer.on("ai/aiPartner/levelRank") {
            // Rank 0 on my own entry is what the screen shows as "未上榜".
            mapOf("rankUserVO" to entry(me.userId, "小鹿", "小甜", 3, 0),
                "rankUserVOList" to listOf(entry(7, "阿七", "星星", 30, 1), entry(8, "小八", "月月", 20, 2), entry(9, "老九", "云云", 10, 3), entry(10, "十号", "河河", 5, 4)))
        }
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun thePodiumShowsTheTopThreeTheListTheRestAndMyCompanionIsUnranked() {
        // The AI entry (skip 27 of a banner or page) opens the chat with my partner; its rank control, the ranking.
        MmkvStore.putInt("has_ai_partner_id", 77)
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BannerNavigationHelper.getInstance().navigateBanner(caller, BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":27}"""))
        // The chat is shown in a dialog, so its rank control is looked up among the dialogs until
        // it is on screen.
        SignedInUser.waitFor { SignedInUser.findInDialogs(R.id.aiRank)?.isShown == true }
        tap(SignedInUser.findInDialogs(R.id.aiRank)!!)
        val screen = Robolectric.buildActivity(AIRankActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = ActivityAiRankBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The third podium name is the last one filled, so its arrival shows the ranking has
        // loaded.
        SignedInUser.waitFor { views.charmThreeName.text.toString() == "老九" }

        assertEquals(listOf("阿七", "小八", "老九"), listOf(views.charmOneName, views.charmTwoName, views.charmThreeName).map { it.text.toString() })
        assertEquals(listOf("星星", "30"), listOf(views.charmOneAiName, views.oneLevel).map { it.text.toString() })
        // Only user 10, at rank 4, is left for the list once the top three are on the podium.
        assertEquals(listOf(10), (views.recyclerView.adapter as AIRankAdapter).data.map { it.userId })
        // My row takes the rank label, my partner's name "小甜" and my level 3 from rankUserVO.
        assertEquals(listOf("未上榜", "小甜", "陪伴等级: 3"), with(views.includingView) { listOf(rankNumber, aiNameTv, levelTv).map { it.text.toString() } })
    }
}
