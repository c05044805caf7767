/*
 * Tests the group settings screen against a local HTTP server. Its /user/group/chat/ handler
 * records each path and body, answers listInfoByGroupId with two members (1001 as role 1, 1002 as
 * role 0), and answers every other path with an empty data string. Setup connects the IM client as
 * 1001, caches group g7 with a name and a picture, and initializes the function router. Each test
 * then opens the screen as 1001 or 1002 through the same router call the chat screen uses, and the
 * action button's text shows which role the screen settled on.
 */
package com.melnovel.message.activity

import backend.tap
import backend.type
import backend.waitFor
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.constants.FunType
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group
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
import org.robolectric.shadows.ShadowDialog
import startup.FunctionRouter

/** Group chat settings: the owner renames the group; a member quits it. */
@RunWith(RobolectricTestRunner::class)
class GroupMoreActivityTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's handler thread and read on the test thread, so additions are
     * synchronized on the list.
     */
    private val asked = ArrayList<Pair<String, String>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        server = TestBackend.own()
        // One context serves every group chat path; requests are told apart only by how their path
        // ends.
        server.createContext("/user/group/chat/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(asked) { asked.add(exchange.requestURI.path to body) }
            val data = if (exchange.requestURI.path.endsWith("listInfoByGroupId"))
                """[{"userId":"1001","userName":"阿甲","groupId":"g7","role":1},""" +
                    """{"userId":"1002","userName":"小乙","groupId":"g7","role":0}]""" else "\"\""
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":$data}""".toByteArray())
        }
        server.start()
        // Points the app's requests at the port of the local server started just above.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        RongIMClient.connect("1001", null)
        RongUserInfoManager.getInstance().refreshGroupInfoCache(Group("g7", "夜聊群", Uri.parse("https://img.example/g7.png")))
        // Initialized last, after the host and the IM connection are set, so the callFunction in
        // openSettings has a router to use.
        BaseManager.getInstance().init(app, FunctionRouter(app))
    }

    @After
    fun tearDown() {
        // Stops the server with no delay for exchanges still open.
        server.stop(0)
    }

    /** The group chat's "more" action, as the chat screen asks for it, with the given user signed in. */
    private fun openSettings(me: String): GroupMoreActivity {
        // The signed-in id is read from the stored profile, so setting only the id decides whether
        // the screen sees the owner or a member.
        MmkvStore.putString("userInfo", "{\"userId\":$me}")
        val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // callFunction starts the screen from the current context, so the bare activity is made
        // current, and its next started intent is the one the screen is built from.
        AppContextHolder.setCurrentContext(chat)
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_GROUP_MESSAGE_MORE, listOf("g7"))
        return Robolectric.buildActivity(GroupMoreActivity::class.java, shadowOf(chat).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun theOwnerTypesANewGroupNameWhichIsSentAndShown() {
        val screen = openSettings("1001")
        val action = screen.findViewById<TextView>(R.id.resIdActionButton)
        // 解散群组 appears only once the member list answers with 1001 as role 1; waitFor(0) polls
        // until then.
        waitFor(0) { action.text == "解散群组" }
        assertEquals("解散群组", action.text)
        val name = screen.findViewById<TextView>(R.id.resIdSubtitleText)
        assertEquals("夜聊群", name.text)

        tap(name)
        val dialog = ShadowDialog.getLatestDialog()
        // The name is typed with a space in it; the wait below expects it without one, so "周末 夜聊"
        // is shown and sent as "周末夜聊".
        type(dialog.findViewById<EditText>(R.id.formInputEditText), "周末 夜聊")
        // Tapping the button with this id submits the rename.
        tap(dialog.findViewById<TextView>(R.id.formCancelButton))
        waitFor(0) { name.text == "周末夜聊" }

        // single also proves the rename request went out exactly once.
        val sent = asked.single { it.first.endsWith("/modify/name") }.second
        assertTrue(sent, sent.contains("\"groupId\":\"g7\"") && sent.contains("\"groupName\":\"周末夜聊\""))
        assertEquals("周末夜聊", name.text)
        // The IM group cache takes the new name as well as the screen.
        assertEquals("周末夜聊", RongUserInfoManager.getInstance().getGroupInfo("g7").name)
    }

    @Test
    fun aGroupWithoutAPictureTakesItsNewNameInTheCache() {
        // Replaces the cached group with one without a picture, so the rename's cache update is
        // checked on that path too.
        RongUserInfoManager.getInstance().refreshGroupInfoCache(Group("g7", "夜聊群", null))
        val screen = openSettings("1001")
        waitFor(0) { screen.findViewById<TextView>(R.id.resIdActionButton).text == "解散群组" }

        tap(screen.findViewById<TextView>(R.id.resIdSubtitleText))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.formInputEditText), "周末夜聊")
        tap(dialog.findViewById<TextView>(R.id.formCancelButton))
        waitFor(0) { RongUserInfoManager.getInstance().getGroupInfo("g7").name == "周末夜聊" }

        assertEquals("周末夜聊", RongUserInfoManager.getInstance().getGroupInfo("g7").name)
    }

    @Test
    fun aMemberConfirmsQuittingAndTheServerIsToldAndTheScreenCloses() {
        val screen = openSettings("1002")
        val action = screen.findViewById<TextView>(R.id.resIdActionButton)
        // Role 0 shows 退出群聊 instead of the owner's action.
        waitFor(0) { action.text == "退出群聊" }
        assertEquals("退出群聊", action.text)

        tap(action)
        // The dialog's top button confirms the quit.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.topTwoButton))
        waitFor(0) { screen.isFinishing }

        // The member's quit is sent on the quitByOwner path, exactly once.
        val sent = asked.single { it.first.endsWith("/quitByOwner") }.second
        assertTrue(sent, sent.contains("\"groupId\":\"g7\""))
        assertTrue(screen.isFinishing)
    }
}
