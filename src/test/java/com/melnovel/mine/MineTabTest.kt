/*
 * Robolectric tests for the Mine tab and the wallet screen. Each test signs in against the
 * in-process BackendServer and seeds it with users, follows or canned answers. It then drives the
 * real views by taps and asserts on their text, on popups, or on the intent the tap started. The
 * IM test also passes a message through RongIMClient. The backend is stopped after every test.
 */
package com.melnovel.mine

import backend.tap
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat2.ChatEventManager
import app.res.MineFragment
import app.ui.binding.ProfileBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.common.entity.RefreshUserInfo
import com.melnovel.common.utils.MmkvStore
import com.melnovel.mine.MineScreens.nextStarted
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.post
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import com.melnovel.mine.MineScreens.waitFor
import com.melnovel.mine.activity.RechargeActivity
import com.melnovel.mine.set.SetActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Mine tab's summary of me, and the wallet overview. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun theMineTabShowsMeAndMyRelationCountsAndOpensSettings() {
        // signIn returns my user id. It is later the follow target of the friend and the value the
        // ID line must show.
        val me = signIn()
        val myToken = MmkvStore.getMelnoVelToken()
        // I follow two users; one of them follows me back.
        val friend = BackendServer.addUser("13800138061", "阿星")
        val idol = BackendServer.addUser("13800138062", "北风")
        post("/user/user/follow/add?remoteId=$friend", myToken)
        post("/user/user/follow/add?remoteId=$idol", myToken)
        val friendToken = post("/user/api/user/register?mobile=13800138061&code=1234").getAsJsonObject("data").get("access_token").asString
        post("/user/user/follow/add?remoteId=$me", friendToken)

        // A bare FragmentActivity hosts the tab. commitNow attaches the fragment synchronously, so
        // requireView works on the next line.
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The counts come from the server asynchronously, so the test waits for the fans count
        // before reading any field.
        waitFor { text(R.id.mineFans) == "粉丝 1" }

        assertEquals("小鹿", text(R.id.mineName))
        assertEquals("ID: $me", text(R.id.mineUserId))
        assertEquals(listOf("好友 1", "关注 2", "粉丝 1"), listOf(text(R.id.mineFriends), text(R.id.mineFollows), text(R.id.mineFans)))
        tap(view.findViewById<TextView>(R.id.mineSetting))
        // nextStarted gives the intent the tap fired; only its target class name is compared.
        assertEquals(SetActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun theWalletShowsTheServerBalancesAndVerificationAndOpensRecharge() {
        signIn()
        // This is the canned answer for the income endpoint. Its numbers drive the formatting
        // checks below.
        BackendServer.on("wallet/user/account/income") {
            mapOf("diamond" to 880, "balance" to "12.5", "totalIncome" to "300.456", "isPublic" to "0")
        }

        val screen = open<com.melnovel.mine.wallet.MyWalletActivity>("/module_mine/MyWalletActivity")
        val wallet = ProfileBinding.bind(root(screen))
        // The three fields fill at different times, so the wait covers all of them before any
        // assertion.
        waitFor { wallet.textOne.text.toString() == "880" && wallet.statusText.text.isNotEmpty() && wallet.textFour.text.isNotEmpty() }

        // Worked numbers: the string 12.5 shows as 12.50, and 300.456 shows as 300.45. The second
        // is cut to two decimals rather than rounded to 300.46.
        assertEquals("12.50", wallet.valueText.text.toString())
        assertEquals("300.45", wallet.textTwo.text.toString())
        assertEquals("去认证", wallet.statusText.text.toString())
        assertEquals("去绑定", wallet.textFour.text.toString())
        tap(wallet.shapeContainer)
        assertEquals(RechargeActivity::class.java.name, nextStarted(screen).component!!.className)
    }

    /** Each wallet hint button shows its hint; a tap on the hint closes it. */
    @Test
    fun theWalletHintsShowAndCloseOnATap() {
        signIn()
        val screen = open<com.melnovel.mine.wallet.MyWalletActivity>("/module_mine/MyWalletActivity")
        val wallet = ProfileBinding.bind(root(screen))
        for (button in listOf(wallet.iconThree, wallet.iconFour)) {
            tap(button)
            // The popup is read after each tap, so every loop pass checks the hint that its own
            // button opened.
            val hint = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            tap(hint.contentView)
            assertFalse(hint.isShowing)
        }
    }

    /** A sign-relation notice for me over IM has my info asked for again, and the Mine tab shows it. */
    @Test
    fun aSignRelationNoticeForMeRedrawsMeOnTheMineTab() {
        val me = signIn()
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val name = tab.requireView().findViewById<TextView>(R.id.mineName)
        assertEquals("小鹿", name.text.toString())
        // The nickname changes on the server only after the tab has drawn, so the new name can
        // show only if the info is fetched again. It is URL-encoded because it is not ASCII.
        post("/user/user/userbase/modifyNickname?nickName=" + URLEncoder.encode("星河", "UTF-8"), MmkvStore.getMelnoVelToken())

        // The listeners are registered while connected as me, so they belong to my session.
        RongIMClient.connect(me.toString(), null)
        ChatEventManager().registerListeners()
        // The notice comes from the relation's other user; I am connected again when it arrives.
        RongIMClient.connect("2001", null)
        RongIMClient.getInstance().sendMessage(Message.obtain(me.toString(), Conversation.ConversationType.PRIVATE, RefreshUserInfo.obtain(me.toString())), null, null, null, null)
        RongIMClient.connect(me.toString(), null)
        // The redraw happens asynchronously after the notice, so the test waits for the new name.
        waitFor { name.text.toString() == "星河" }
        assertEquals("星河", name.text.toString())
    }
}
