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
import com.google.gson.JsonElement
import com.melnovel.common.adapter.AIChatAdapter
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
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

/** Job 29: creating an AI companion sends the chosen model, avatar, gender and typed name, and keeps the new companion's id. */
@RunWith(RobolectricTestRunner::class)
class AICreateActivityTest {
    private val created = ArrayList<Map<String, JsonElement>>()

    @Before
    fun signIn() {
        SignedInUser("13800138029", "小鹿")
        BackendServer.on("ai/aiPartner/queryAiPartnerModels") { call ->
            listOf(mapOf("id" to 8, "modelId" to 8, "name" to "温柔姐姐", "personaPrompt" to "温柔体贴", "gender" to call.n("gender"), "photos" to listOf("a.png")),
                mapOf("id" to 9, "modelId" to 9, "name" to "元气少女", "personaPrompt" to "活泼开朗", "gender" to call.n("gender"), "photos" to listOf("b.png", "c.png")))
        }
        BackendServer.on("ai/aiPartner/createAiPartner") { call ->
            created.add(HashMap(call.params))
            mapOf("id" to 77, "name" to call.s("name"), "photo" to call.s("photo"), "photos" to listOf<String>())
        }
        // The AI chat asks for my partner by its owner, then by its id.
        BackendServer.on("ai/aiPartner/queryAiPartnerByUserId") { call -> askedFor.add(call.n("userId")); partner() }
        BackendServer.on("ai/aiPartner/queryAiPartner") { partner() }
    }

    private val askedFor = ArrayList<Long>()

    private fun partner() = mapOf("id" to 77, "userName" to "小鹿", "name" to (created.lastOrNull()?.get("name")?.asString ?: "小甜"),
        "introduction" to "爱唱歌", "avatars" to listOf<Any>(), "photos" to listOf<String>())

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
        SignedInUser.waitFor { created.isNotEmpty() && MmkvStore.getIntOrDefault("has_ai_partner_id", 0) != 0 }

        val body = created.single()
        assertEquals(listOf("小甜", "1", "9", "c.png"), listOf("name", "gender", "modelId", "photo").map { body[it]!!.asString })
        assertEquals(77, MmkvStore.getIntOrDefault("has_ai_partner_id", 0))
        // The new partner's chat opens.
        assertEquals("简介：爱唱歌", chatLines()[1])
    }

    /** Job 30: with a partner made, the AI entry (skip 27 of a banner or page) opens the chat with my partner. */
    @Test
    fun theAiEntryOpensTheChatWithMyPartner() {
        MmkvStore.putInt("has_ai_partner_id", 77)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BannerNavigationHelper.getInstance().navigateBanner(home, BannerItem(bannerType = "4", androidLink = """{"skipWay":5,"skipModule":27}"""))

        assertEquals(listOf("内容由系统生成，使用时请遵守平台社区公约", "简介：爱唱歌"), chatLines())
        assertEquals(listOf(UserInfoCache.getCachedUserInfo()!!.userId), askedFor)

        // A line typed to my partner goes to the AI service at the app's server.
        val asked = ArrayList<String>()
        BackendServer.on("ai/aiPartner/askAiPartnerStream") { call -> asked.add(call.s("aiPartnerId") + ":" + call.s("userContent")); null }
        tap(SignedInUser.findInDialogs(R.id.roomBottomLayout)!!)
        SignedInUser.waitFor { SignedInUser.findInDialogs(R.id.datetime_edittext)?.isShown == true }
        type(SignedInUser.findInDialogs(R.id.datetime_edittext) as TextView, "你好呀")
        tap(SignedInUser.findInDialogs(R.id.tv_tip)!!)
        SignedInUser.waitFor { asked.isNotEmpty() }
        assertEquals(listOf("77:你好呀"), asked)
    }
}
