package com.melnovel.home

import backend.row
import backend.tap
import backend.type
import android.view.ViewGroup
import android.widget.TextView
import com.MelnoVel.app.R
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.adapter.AIChatAdapter
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.home.ai.AICreateActivity
import com.raltedor.arouter.core.RouterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.ScrollFormBinding

/** Creating an AI companion from the chosen model, avatar, gender and typed name; its chat then shows it. */
@RunWith(RobolectricTestRunner::class)
class AICreateActivityTest {
    private lateinit var me: SignedInUser

    @Before
    fun signIn() {
        me = SignedInUser("13800138029", "小鹿")
        // The models the operators configure, for the gender asked.
        BackendServer.on("ai/aiPartner/queryAiPartnerModels") { call ->
            listOf(mapOf("id" to 8, "modelId" to 8, "name" to "温柔姐姐", "personaPrompt" to "温柔体贴", "introduction" to "爱看书", "gender" to call.n("gender"), "photos" to listOf("a.png")),
                mapOf("id" to 9, "modelId" to 9, "name" to "元气少女", "personaPrompt" to "活泼开朗", "introduction" to "爱唱歌", "gender" to call.n("gender"), "photos" to listOf("b.png", "c.png")))
        }
    }

    /** The AI chat shown (AIChatDialog), once it shows my partner's name; its lines. */
    private fun chatLines(): List<String> {
        SignedInUser.waitFor { SignedInUser.findInDialogs("小甜") != null }
        val chat = SignedInUser.findInDialogs("小甜")!!.rootView
        return (backend.find(chat, RecyclerView::class.java)!!.adapter as AIChatAdapter).data.map { it.content }
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun choosingAModelAndAvatarAndNamingItCreatesTheCompanion() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_home/AICreateActivity").navigation(caller)
        val screen = Robolectric.buildActivity(AICreateActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = ScrollFormBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        @Suppress("UNCHECKED_CAST")
        val models = views.modeList.adapter as BaseQuickAdapter<AIPartnerEntity, *>
        SignedInUser.waitFor { models.data.size == 2 && views.aliasEdit.text.isNotEmpty() }
        // A male partner: the models for that gender come.
        tap(views.timeRb)
        SignedInUser.waitFor { models.data.size == 2 && models.data.all { it.gender == 1 } }

        tap(row(views.modeList, 1))
        assertEquals("活泼开朗", views.keywordEdit.text.toString())
        tap(row(views.dbList, 1))
        type(views.aliasEdit, "小 甜")
        tap(views.btnSubmit)
        SignedInUser.waitFor { MmkvStore.getIntOrDefault("has_ai_partner_id", 0) != 0 }

        // The new partner's chat opens, asking for my partner: the name typed, the chosen model's introduction.
        assertEquals("简介：爱唱歌", chatLines()[1])
    }

    /** With a partner made, the AI entry (skip 27 of a banner or page) opens the chat with my partner. */
    @Test
    fun theAiEntryOpensTheChatWithMyPartner() {
        val partner = me.post("/ai/aiPartner/createAiPartner?name=%E5%B0%8F%E7%94%9C&gender=2&modelId=9&photo=c.png", me.token)
        MmkvStore.putInt("has_ai_partner_id", partner.getAsJsonObject("data").get("id").asInt)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BannerNavigationHelper.getInstance().navigateBanner(home, BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":27}"""))

        assertEquals(listOf("内容由系统生成，使用时请遵守平台社区公约", "简介：爱唱歌"), chatLines())

        // A line typed to my partner goes to the AI service at the app's server.
        val asked = ArrayList<String>()
        BackendServer.on("ai/aiPartner/askAiPartnerStream") { call -> asked.add(call.s("aiPartnerId") + ":" + call.s("userContent")); null }
        tap(SignedInUser.findInDialogs(R.id.roomBottomLayout)!!)
        SignedInUser.waitFor { SignedInUser.findInDialogs(R.id.datetime_edittext)?.isShown == true }
        type(SignedInUser.findInDialogs(R.id.datetime_edittext) as TextView, "你好呀")
        tap(SignedInUser.findInDialogs(R.id.tv_tip)!!)
        SignedInUser.waitFor { asked.isNotEmpty() }
        assertEquals(listOf(MmkvStore.getIntOrDefault("has_ai_partner_id", 0).toString() + ":你好呀"), asked)
    }
}
