package com.melnovel.common.dialog.room

import backend.tap
import backend.type
import backend.waitFor
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding4.ProfileEditBinding
import app.binding4.SplitInputBinding
import app.core.RoomManager
import app.gift.request.ActivityStack
import backend.TestBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.melnovel.app.room.RoomVisit
import java.util.Collections

/**
 * Room passwords: the owner sets a room's password from the room's more-functions sheet (job 103), and entering a locked
 * room asks for it, checks it on the server and then opens the room (job 98).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomPasswordTest {
    private lateinit var server: HttpServer
    /** Path and JSON body of every request the app made. */
    private val requests = Collections.synchronizedList(ArrayList<Pair<String, JsonObject>>())
    @Volatile private var passwordChecked = false
    private val roomId = 4321

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        server = TestBackend.own()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val text = exchange.requestBody.bufferedReader().readText()
            val body = if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
            requests.add(path to body)
            val answer = when (path) {
                "/chatroom/chatroom/goRoom" -> if (passwordChecked) {
                    ok("""{"roomId":$roomId,"userLocation":0,"chatroomId":"$roomId","coverImage":""}""")
                } else {
                    """{"code":800,"success":false,"msg":"请输入房间口令","data":null,"timestamp":"1"}"""
                }
                "/chatroom/chatroom/checkGoRoom" -> if (body.get("password")?.asString == "2580") {
                    passwordChecked = true
                    ok("\"\"")
                } else {
                    """{"code":801,"success":false,"msg":"口令错误","data":null,"timestamp":"1"}"""
                }
                "/chatroom/rongcloud/room/info" ->
                    ok("""{"roomId":$roomId,"roomName":"夜聊","gameId":"100003","chatroomId":$roomId,"coverImage":"","ownerId":7}""")
                "/chatroom/chatroom/queryRoomPasswordOpenInfo" ->
                    ok("""{"roomId":$roomId,"pwRoomType":1,"roomName":"夜聊","pwRoomSwitch":0,"password":""}""")
                "/chatroom/chatroom/queryRoomPassword" ->
                    ok("""{"roomId":$roomId,"roomName":"夜聊","pwRoomSwitch":0,"password":""}""")
                "/chatroom/rongcloud/user/getToken", "/chatroom/agora/user/getToken" -> ok("""{"token":"7"}""")
                else -> ok("null")
            }
            TestBackend.json(exchange, answer.toByteArray())
        }
        server.start()
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:${TestBackend.port()}")
        MmkvStore.putString("melnoVelToken", "token-7")
        MmkvStore.putString("userInfo", "{\"userId\":7,\"nickName\":\"小鹿\"}")
        RoomVisit.prepare()
    }

    @After
    fun tearDown() {
        RoomVisit.leave()
        server.stop(0)
    }

    private fun ok(data: String) = """{"code":200,"success":true,"msg":"success","data":$data,"timestamp":"1"}"""

    private fun settle() = RoomVisit.settle()

    private fun shownPopup(): BasePopupView? = ShadowDialog.getLatestDialog()
        ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView

    private fun bodiesOf(path: String) = synchronized(requests) { requests.filter { it.first == path }.map { it.second } }

    @Test
    fun enteringALockedRoomAsksForThePasswordAndOpensTheRoomOnceTheServerAcceptsIt() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the app's screens do when they open, and the room list when a room is tapped.
        ActivityStack.pushActivity(caller)
        AppContextHolder.setCurrentContext(caller)
        RoomManager.getInstance().enterRoom(roomId)
        waitFor(50) { shownPopup() is InputPasswordDialog }
        val popup = shownPopup() as InputPasswordDialog
        settle()
        assertTrue(shadowOf(caller).nextStartedActivity == null)

        val form = SplitInputBinding.bind(popup.popupImplView)
        type(form.inputView, "2580")
        tap(form.rightButton)
        var started: Intent? = null
        waitFor(50) { started = shadowOf(caller).nextStartedActivity; started != null }
        settle()

        assertEquals(listOf(roomId.toString() to "2580"),
            bodiesOf("/chatroom/chatroom/checkGoRoom").map { it.get("roomId").asString to it.get("password").asString })
        assertEquals(2, bodiesOf("/chatroom/chatroom/goRoom").size)
        assertFalse(popup.isShow)
        assertEquals(roomId, started!!.getParcelableExtra<GetRoomInfoEntity>("roomInfo")!!.roomId)
        assertEquals(roomId, RoomManager.getInstance().roomInfo!!.roomId)
    }

    @Test
    fun theOwnerTurnsThePasswordOnWithFourDigitsFromTheRoomSheetAndTheServerGetsBoth() {
        // The owner's own room, unlocked for now.
        passwordChecked = true
        val screen = RoomVisit.enter(roomId)

        RoomVisit.openFunction(screen, "房间口令")
        waitFor(50) { bodiesOf("/chatroom/chatroom/queryRoomPassword").isNotEmpty() && shownPopup() is RoomPasswordDialog }
        val popup = shownPopup() as RoomPasswordDialog
        val form = ProfileEditBinding.bind(popup.popupImplView)
        waitFor(50) { form.labelText.text.toString() == "夜聊" }
        assertFalse(form.settingSwitch.isChecked)
        settle()

        tap(form.settingSwitch)
        type(form.codeInput, "2580")
        tap(form.actionButtonTwo)
        waitFor(50) { bodiesOf("/chatroom/chatroom/modifyRoomPassword").isNotEmpty() && !popup.isShow }

        val saved = bodiesOf("/chatroom/chatroom/modifyRoomPassword").single()
        assertEquals(roomId.toString(), saved.get("roomId").asString)
        assertEquals("2580", saved.get("password").asString)
        assertEquals(1, saved.get("pwRoomSwitch").asInt)
        assertFalse(popup.isShow)
    }
}
