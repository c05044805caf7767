package com.melnovel.home

import android.os.Looper
import android.view.View
import app.binding2.RefreshPageBinding
import app.friends2.FriendsFragment
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.main.MainTabActivity
import com.melnovel.common.entity.ExtendEntity
import com.melnovel.common.entity.FindNewUserMessage
import com.melnovel.common.utils.MmkvStore
import com.melnovel.home.dialog.FindNewUserDialog
import com.melnovel.home.greet.GreetActivity
import com.melnovel.message.activity.MediaActivity
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.mine.MineScreens
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The new-users notice's greet button opens the recommended users (the others kept); a greeting goes to one, a video thumbnail plays. */
@RunWith(RobolectricTestRunner::class)
class GreetActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theGreetButtonListsTheRecommendedUsersAndGreetsOneAndPlaysAVideo() {
        val me = MineScreens.signIn("13800138026", "小鹿")
        val singer = BackendServer.addUser("13800138261", "阿花")
        BackendServer.addUser("13800138262", "阿草")
        // 阿草 posted a video to the square; the recommended users show their newest post.
        MineScreens.post("/user/user/userPiazza/savePiazzaContent?piazzaType=3&coverUrl=https://example.com/c.png&videoUrl=https://example.com/v.mp4"
            + "&coverLength=640&coverWidth=360", MineScreens.post("/user/api/user/register?mobile=13800138262&code=1234").getAsJsonObject("data").get("access_token").asString)
        val (greet, page) = openGreetPage(me)
        @Suppress("UNCHECKED_CAST")
        val users = page.recyclerView.adapter as LayoutResAdapter<ExtendEntity>
        // The list asks for more as its end comes into view; each ask here answers the same two.
        waitFor { users.getAllItem().size >= 2 }
        assertEquals(listOf("阿花", "阿草"), users.getAllItem().take(2).map { it.name })

        tap(row(page.recyclerView, 0).findViewById<View>(R.id.ivPrivateChat))
        val greeting = { RongCoreClient.getInstance().historyOf(Conversation.ConversationType.PRIVATE, singer.toString(), -1, 10).map { it.content } }
        waitFor { greeting().isNotEmpty() }
        assertEquals(listOf("你好呀！很高兴认识你~"), greeting().filterIsInstance<TextMessage>().map { it.content })

        // The rows drop a tap within 100 ms (wall clock) of the one before; a user's taps come further apart.
        Thread.sleep(150)
        tap(row(page.recyclerView, 1).findViewById<View>(R.id.ivCover))
        val video = generateSequence { shadowOf(greet).nextStartedActivity }.first { it.component?.className == MediaActivity::class.java.name }
        assertEquals("https://example.com/v.mp4", video.getStringExtra("videoUrl"))
    }

    @Test
    fun allInTheGenderFilterListsTheKeptUsersWithNoGender() {
        val me = MineScreens.signIn("13800138027", "小鹿")
        // Her profile says she is a woman (the main screen reads it into the cached user).
        MineScreens.post("/user/user/userbase/supplementUserBaseInfo?name=%E5%B0%8F%E9%B9%BF&gender=2&birthday=2006-01-01", MmkvStore.getString("melnoVelToken"))
        BackendServer.addUser("13800138271", "阿花")
        BackendServer.addUser("13800138272", "阿草")
        val (_, page) = openGreetPage(me)
        // A woman's page starts on 男生, and the two kept users have no gender.
        assertEquals("男生", page.headerBinding.actionView.text.toString())

        tap(page.headerBinding.actionView)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.gameShare3))
        @Suppress("UNCHECKED_CAST")
        val users = page.recyclerView.adapter as LayoutResAdapter<ExtendEntity>
        waitFor { users.getAllItem().isNotEmpty() }
        assertEquals(listOf("阿花", "阿草"), users.getAllItem().take(2).map { it.name })
    }

    /** Opens the greeting page as the program does: from the new-users notice's 去打招呼 on the main screen. */
    private fun openGreetPage(me: Long): Pair<GreetActivity, RefreshPageBinding> {
        // Binding the preload service reports no connection, as on a device (see StartWalk.startBackend).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.intent.action.RESOURCE_PRELOAD_SERVICE")
        // The IM is left connected as another (the notice account), so that the main screen's own connection shows.
        RongIMClient.connect("2501", null)
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // The main screen connects the IM (its token is the user id) and then hears messages.
        waitFor { RongIMClient.getInstance().currentUserId == me.toString() }
        shadowOf(Looper.getMainLooper()).idle()
        // The new-users notice comes as a system message; the user is connected again when it arrives.
        RongIMClient.connect("2501", null)
        RongIMClient.getInstance().sendMessage(Message.obtain(me.toString(), Conversation.ConversationType.SYSTEM, FindNewUserMessage.obtain(1)), null, null, null, null)
        RongIMClient.connect(me.toString(), null)
        waitFor { (main.supportFragmentManager.findFragmentByTag("FindNewUserDialog") as? FindNewUserDialog)?.view?.isShown == true }

        tap((main.supportFragmentManager.findFragmentByTag("FindNewUserDialog") as FindNewUserDialog).requireView().findViewById(R.id.tvGreet))
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == GreetActivity::class.java.name }
        val greet = Robolectric.buildActivity(GreetActivity::class.java, opened).setup().visible().get()
        val page = RefreshPageBinding.bind(greet.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single().requireView())
        return greet to page
    }
}
