/*
 * Tests the contact settings screen with the shared backend running and two users added. The first
 * user is signed in by storing the token and profile the app reads, and a handler on
 * user/report/add records each report's params as strings. Every test opens the screen through the
 * router's jump-to-message-more function, from a bare activity made current, with the friend's id
 * as its argument. The tests then check following against the server's checkFollow answer,
 * blacklisting through the IM client and the settings blacklist screen, and the fields of a sent
 * report.
 */
package com.melnovel.message.activity

import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.FunType
import app.gift.request.ActivityStack
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.gson.JsonParser
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.MmkvStore
import app.ui.binding.ListWithHeaderBinding
import com.melnovel.mine.activity.BlackListActivity
import com.melnovel.mine.set.SetActivity
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import io.rong.imlib.RongIMClient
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
import startup.FunctionRouter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Chat settings for a contact, following and unfollowing from there, blocking them (listed then in
 * settings' blacklist) and reporting the user with a reason and a text.
 */
@RunWith(RobolectricTestRunner::class)
class MessageMoreActivityTest {
    private lateinit var url: String
    private lateinit var token: String
    /**
     * Set in setUp from the backend's answer for the second user.
     */
    private var friendId = 0L
    /**
     * Written on the backend's handler thread and read on the test thread, so additions are
     * synchronized.
     */
    private val reports = ArrayList<Map<String, String>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        val myId = BackendServer.addUser("13800138031", "阿甲")
        friendId = BackendServer.addUser("13800138032", "小乙")
        // Registering with code 1234 signs the first user in; the access token from the data
        // envelope is stored for the app's requests.
        token = post("/user/api/user/register?mobile=13800138031&code=1234").getAsJsonObject("data").get("access_token").asString
        MmkvStore.putString("melnoVelToken", token)
        MmkvStore.putString("userInfo", "{\"userId\":$myId,\"nickName\":\"阿甲\"}")
        // The handler answers with empty data after turning each param value into a plain string.
        BackendServer.on("user/report/add") { c ->
            synchronized(reports) { reports.add(c.params.mapValues { it.value.asString }) }
            ""
        }
        RongIMClient.connect(myId.toString(), null)
        BaseManager.getInstance().init(app, FunctionRouter(app))
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    /**
     * Calls the backend directly with the stored token and parses the envelope, so the tests can
     * check the server's follow state rather than the screen.
     */
    private fun post(path: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", MmkvStore.getMelnoVelToken())
        // Closing the empty output stream sends the POST with no body.
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The chat screen's "more" action, as RongConversationActivity1 asks for it. */
    private fun openSettings(): MessageMoreActivity {
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextHolder.setCurrentContext(chat)
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_MESSAGE_MORE, listOf(friendId.toString()))
        val started = shadowOf(chat).nextStartedActivity
        return Robolectric.buildActivity(MessageMoreActivity::class.java, started).setup().get()
    }

    @Test
    fun theSettingsShowTheContactAndTheFollowButtonFollowsAndUnfollowsOnTheServer() {
        val screen = openSettings()
        val name = screen.findViewById<TextView>(R.id.nameText)
        val follow = screen.findViewById<TextView>(R.id.followButton)
        // the follow state has loaded once the button takes its colour
        waitFor(0) { name.text == "小乙" && follow.currentTextColor == screen.getColor(R.color.colorFollow) }
        assertEquals("小乙", name.text)
        assertEquals("关注", follow.text)

        tap(follow)
        waitFor(0) { follow.text == "取消关注" }
        assertEquals("取消关注", follow.text)
        // Checks the server itself, not only the button text.
        assertTrue(post("/user/user/follow/checkFollow?remoteId=$friendId").get("data").asBoolean)

        // The second tap comes more than 510 ms after the first, so it registers as a new tap.
        Thread.sleep(510)
        tap(follow)
        waitFor(0) { follow.text == "关注" }
        assertEquals("关注", follow.text)
        assertEquals(false, post("/user/user/follow/checkFollow?remoteId=$friendId").get("data").asBoolean)
    }

    @Test
    fun theBlacklistSwitchPutsTheContactOnTheImBlacklist() {
        val screen = openSettings()
        // The idles run work posted to the main looper, before the tap and after it, so the
        // blacklist call has been made before the status is asked for.
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen.findViewById<View>(R.id.blacklistIcon))
        shadowOf(Looper.getMainLooper()).idle()

        var status: RongIMClient.BlacklistStatus? = null
        // The status arrives through the callback, which the idle below lets run before the
        // assertion.
        RongIMClient.getInstance().getBlacklistStatus(friendId.toString(), object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(t: RongIMClient.BlacklistStatus) { status = t }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RongIMClient.BlacklistStatus.IN_BLACK_LIST, status)

        // Settings' 通讯录黑名单 lists the contact.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/SetActivity").navigation(caller)
        val settings = Robolectric.buildActivity(SetActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Row 5 of the settings list is the blacklist entry; tapping it starts BlackListActivity
        // from the settings screen.
        tap(row(ListWithHeaderBinding.bind(settings.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).recyclerList, 5))
        val blacklist = Robolectric.buildActivity(BlackListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = blacklist.findViewById<RecyclerView>(R.id.recyclerView)
        // The blacklist loads after the screen opens, so this polls until a row is present.
        waitFor(0) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("小乙", row(list, 0).findViewById<TextView>(R.id.tv_black_name).text)
    }

    @Test
    fun reportingTheContactSendsTheChosenReasonAndTheTypedText() {
        val screen = openSettings()
        tap(screen.findViewById<View>(R.id.reportLayout))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ReportUserActivity::class.java.name, started.component!!.className)

        val report = Robolectric.buildActivity(ReportUserActivity::class.java, started).setup().visible().get()
        val reasons = report.findViewById<RecyclerView>(R.id.secondRecyclerView)
        // The reason rows start at 0 and the sent reasons start at 1, so row 2 is sent as reason 3
        // below.
        tap(row(reasons, 2)) // 人身攻击
        type(report.findViewById<EditText>(R.id.inputView), "他在私聊里骂人")
        tap(report.findViewById<View>(R.id.submitButton))
        // The report is recorded on the server and the screen finishes at different moments, so
        // the wait covers both.
        waitFor(0) { reports.isNotEmpty() && report.isFinishing }

        val sent = reports.single()
        assertEquals(friendId.toString(), sent["busObjId"])
        assertEquals("2", sent["type"])
        assertEquals("3", sent["reason"])
        assertEquals("他在私聊里骂人", sent["desc"])
        // No picture is attached, so imgUrl is sent as an empty string.
        assertEquals("", sent["imgUrl"])
        assertTrue(report.isFinishing)
    }
}
