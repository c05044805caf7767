package com.melnovel.app.room

import backend.find
import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.RoomRankAdapter
import app.adapter2.RoomRankUserAdapter
import app.adapter2.RoomMoreActionAdapter
import app.binding.DetailPanelBinding
import app.binding.RoomRankLayoutBinding
import app.binding.RoomBackgroundBinding
import app.room4.RoomMicListFragment
import app.room4.RoomRankFragment
import com.melnovel.room.utils.dialog.view.MicApplyListView
import app.binding4.SearchPanelBinding
import app.constants.RoomMsgType
import app.constants.RoomType
import app.core.RoomManager
import app.gameroom.RoomChatFragment
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.utils.dialog.view.room.EditTextView
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

/**
 * Inside a chat room entered through the room manager: following the room from the top bar and
 * taking a free mic seat by tapping it, saying something on the public screen and leaving the
 * room with the close button; the host agreeing to a seat applicant from the mic list and clearing
 * the public screen from the host controls of the mic button; the owner taking the host seat; the
 * member list from the server and inviting a member onto a seat from it; a guest applying for a
 * seat, seated by the host, muted and taken off; a user coming in seeing who sits; a user who left while
 * seated finding the seat empty on coming back; the room's day rank showing the user's own place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomScreenTest {
    private lateinit var url: String
    private lateinit var token: String
    private var userId = 0L
    private var roomId = 0
    private lateinit var room: MutableMap<String, Any>

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        MmkvStore.putString("_SERVER_HOST", url)
        userId = BackendServer.addUser("13800138031", "阿竹")
        token = post("/user/api/user/register?mobile=13800138031&code=1234")
            .getAsJsonObject("data").get("access_token").asString
        MmkvStore.putString("melnoVelToken", token)
        MmkvStore.putString("userInfo", "{\"userId\":$userId,\"nickName\":\"阿竹\"}")
        room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), "聊天")
        roomId = (room["roomId"] as Number).toInt()
        RoomVisit.prepare()
    }

    @After
    fun tearDown() {
        // The paths this class answers itself go back to answering no data, as the stand-in does.
        BackendServer.on("chatroom/chatroom/clearRoomChat") { 0 }
        BackendServer.stop()
    }

    private fun post(path: String, auth: String = if (::token.isInitialized) token else "") = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", auth)
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Another user, signed in on their own app, who has come into the room; answers their id and token. */
    private fun member(phone: String, name: String): Pair<Long, String> {
        val id = BackendServer.addUser(phone, name)
        val memberToken = post("/user/api/user/register?mobile=$phone&code=1234").getAsJsonObject("data").get("access_token").asString
        post("/chatroom/chatroom/goRoom?roomId=$roomId", memberToken)
        return id to memberToken
    }

    private fun settle() = RoomVisit.settle()

    private fun enterRoom(): RoomActivity = RoomVisit.enter(roomId)

    @Test
    fun theFollowButtonOfTheTopBarFollowsTheRoomOnTheServer() {
        val screen = enterRoom()
        val follow = RoomActivity.getBinding(screen).ivFollow
        assertEquals(0, post("/chatroom/chatroom/isFocusRoom?roomId=$roomId").get("data").asInt)

        tap(follow)
        waitFor(50) { follow.isSelected }

        assertTrue(follow.isSelected)
        assertEquals(1, RoomManager.getInstance().roomInfo!!.isAttention)
        assertEquals(1, post("/chatroom/chatroom/isFocusRoom?roomId=$roomId").get("data").asInt)
    }

    /** The room's seats: the host seat, the boss seat, then guest seats 1 to 8. */
    private fun seats(screen: RoomActivity): RecyclerView {
        val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomChatFragment>().single()
        return RoomBackgroundBinding.bind(page.requireView()).recyclerView
    }

    /** The name the seat at [position] shows. */
    private fun shownOn(seats: RecyclerView, position: Int): String =
        row(seats, position).findViewById<TextView>(R.id.tv_guest_name).text.toString()

    private fun findList(view: View, adapter: Class<*> = RoomRankAdapter::class.java): RecyclerView? = when {
        view is RecyclerView && adapter.isInstance(view.adapter) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it), adapter) }
        else -> null
    }

    /** Taps an empty guest seat of the room, which opens the mic list sheet where seating is not free. */
    private fun tapEmptySeat(screen: RoomActivity) = tap(row(seats(screen), 3).findViewById<View>(R.id.iv_avatar))

    /** The list of the mic list sheet shown, once it shows a row. */
    private fun shownQueue(): RecyclerView {
        var list: RecyclerView? = null
        waitFor(50) {
            list = ShadowDialog.getLatestDialog()?.window?.decorView?.let { findList(it) }
            list?.findViewHolderForAdapterPosition(0) != null
        }
        return list!!
    }

    /** Taps the tab at [position] of the mic list sheet once it shows (0 the members, 1 the applicants). */
    private fun tapMicListTab(position: Int) {
        var tabs: TabLayout? = null
        waitFor(50) {
            tabs = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, TabLayout::class.java) }
            (tabs?.tabCount ?: 0) > position
        }
        settle()
        tap(tabs!!.getTabAt(position)!!.view)
    }

    @Test
    fun aTapOnAnEmptySeatOfAFreeSeatingChatRoomSeatsTheUserThere() {
        val (host, hostToken) = member("13800138034", "房主")
        room["ownerId"] = host
        // The owner turned free seating on before the user came in.
        post("/chatroom/chatroom/roomFreeApply?roomId=$roomId&type=1", hostToken)
        val screen = enterRoom()
        val seats = seats(screen)
        waitFor(50) { RoomManager.getInstance().isFreeApply }

        tap(row(seats, 3).findViewById<View>(R.id.iv_avatar))
        waitFor(50) { shownOn(seats, 3) == "阿竹" }

        assertEquals("阿竹", shownOn(seats, 3))
    }

    @Test
    fun aLineTypedInTheRoomInputIsSentToTheChatRoomAndShownOnThePublicScreen() {
        // The main screen connects the IM at start; the IM token is the user id.
        RongIMClient.connect(userId.toString(), null)
        val screen = enterRoom()
        tap(RoomActivity.getBinding(screen).ivEmoji)
        waitFor(50) { (ShadowDialog.getLatestDialog()?.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0)) is EditTextView }
        val input = ShadowDialog.getLatestDialog()!!.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as BasePopupView
        val form = SearchPanelBinding.bind(input.popupImplView)
        settle()

        type(form.editText, "晚上好呀")
        tap(form.appCompatTextView)
        val shown = RoomActivity.getMessageAdapter(screen)!!
        waitFor(50) { shown.allItem.any { it.content == "晚上好呀" } }
        shadowOf(Looper.getMainLooper()).idle()

        // Shown once: the screen shows the sender's own line, and the IM does not hand it back to the sender.
        val mine = shown.allItem.single { it.content == "晚上好呀" }
        assertEquals(RoomMsgType.CHAT.code, mine.msgType)
        val sent = RongCoreClient.getInstance().historyOf(Conversation.ConversationType.CHATROOM, roomId.toString(), -1, 10)
        val line = sent.map { it.content }.filterIsInstance<TextMessage>().single { it.content.contains("晚上好呀") }
        val body = JsonParser.parseString(line.content).asJsonObject
        assertEquals("晚上好呀", body.get("content").asString)
        assertEquals(RoomMsgType.CHAT.code, body.get("msgType").asInt)
    }

    @Test
    fun theCloseButtonLeavesTheRoomOnTheServerAndClosesTheRoomScreen() {
        val screen = enterRoom()
        assertEquals(roomId, post("/chatroom/chatroom/queryUserRoom?userId=$userId").getAsJsonObject("data").get("roomId").asInt)

        tap(RoomActivity.getBinding(screen).ivClose)
        waitFor(50) { RoomManager.getInstance().roomInfo == null }

        assertTrue(screen.isFinishing)
        assertTrue(post("/chatroom/chatroom/queryUserRoom?userId=$userId").get("data").isJsonNull)
    }

    @Test
    fun theHostAgreesToAnApplicantInTheMicListAndTheApplicantShowsOnTheFirstFreeSeat() {
        room["ownerId"] = userId
        val (_, applicantToken) = member("13800138032", "小白")
        // The applicant asked for a seat on their app.
        post("/chatroom/chatroom/userOnMic?roomId=$roomId", applicantToken)
        val screen = enterRoom()

        // The host's tap on an empty seat opens the sheet on its members; the applicants are its second tab.
        tapEmptySeat(screen)
        tapMicListTab(1)
        tap(row(shownQueue(), 0).findViewById<View>(R.id.tv_agree))
        val seats = seats(screen)
        waitFor(50) { shownOn(seats, 2) == "小白" }

        assertEquals("小白", shownOn(seats, 2))
    }

    @Test
    fun theHostClearsThePublicScreenFromTheHostControlsOnTheServerAndForTheRoom() {
        room["ownerId"] = userId
        val cleared = Collections.synchronizedList(ArrayList<String>())
        BackendServer.on("chatroom/chatroom/clearRoomChat") { call -> cleared.add(call.s("roomId")); 0 }
        RongIMClient.connect(userId.toString(), null)
        // What the host sends the other members of the chat room (the IM hands no message back to its sender).
        val heard = Collections.synchronizedList(ArrayList<Message>())
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            override fun interceptReceivedMessage(message: Message, left: Int, hasPackage: Boolean, offline: Boolean) = false
            override fun interceptOnSentMessage(message: Message) = false
            override fun interceptOnSendMessage(message: Message): Boolean {
                if (message.targetId == roomId.toString()) heard.add(message)
                return false
            }
        })
        val screen = enterRoom()

        tap(RoomActivity.getBinding(screen).ivMic)
        var actions: RecyclerView? = null
        waitFor(50) {
            actions = ShadowDialog.getLatestDialog()?.window?.decorView?.let { findList(it, RoomMoreActionAdapter::class.java) }
            actions?.findViewHolderForAdapterPosition(2) != null
        }
        settle()
        val items = (actions!!.adapter as RoomMoreActionAdapter).allItem
        val clear = items.indexOfFirst { it.desc == "公屏清空" }
        tap(actions!!.findViewHolderForAdapterPosition(clear)!!.itemView.findViewById<View>(R.id.itemView1))
        // The room is told once the server's answer has come back.
        val told = { heard.map { it.content }.filterIsInstance<CommandMessage>().map { JsonParser.parseString(it.data).asJsonObject.get("msgType").asInt } }
        waitFor(50) { RoomMsgType.MSG_CLEAR_ROOM_CHAT.code in told() }
        IMCenter.getInstance().setMessageInterceptor(null)

        assertEquals(listOf(roomId.toString()), cleared)
        assertTrue(told().contains(RoomMsgType.MSG_CLEAR_ROOM_CHAT.code))
    }

    @Test
    fun theOwnerEnteringTheirRoomTakesTheHostSeatFromItAndShowsThere() {
        room["ownerId"] = userId
        val seats = seats(enterRoom())

        tap(row(seats, 0).findViewById<View>(R.id.iv_avatar))
        waitFor(50) { shownOn(seats, 0) == "阿竹" }

        assertEquals("阿竹", shownOn(seats, 0))
    }

    @Test
    fun aUserComingInSeesWhoAlreadySits() {
        val (host, hostToken) = member("13800138035", "房主")
        room["ownerId"] = host
        post("/chatroom/chatroom/hostOnMic?roomId=$roomId", hostToken)

        val seats = seats(enterRoom())
        waitFor(50) { shownOn(seats, 0) == "房主" }

        assertEquals("房主", shownOn(seats, 0))
    }

    @Test
    fun theHostSeesTheOnlineMembersAndInvitesOneWhoShowsOnASeatOnceTheySayYes() {
        room["ownerId"] = userId
        val (guest, guestToken) = member("13800138033", "小雨")
        BackendServer.on("chatroom/chatroom/queryRoomOnlineUserRankList") {
            mapOf("isRoomManagement" to 1, "rankUserVOList" to listOf(
                mapOf("userId" to userId, "userName" to "阿竹", "status" to 1),
                mapOf("userId" to guest, "userName" to "小雨", "status" to 1)))
        }
        val screen = enterRoom()

        // The host's tap on an empty seat opens the sheet on the room's members.
        tapEmptySeat(screen)
        var list: RecyclerView? = null
        waitFor(50) {
            list = ShadowDialog.getLatestDialog()?.window?.decorView?.let { findList(it, RoomRankUserAdapter::class.java) }
            list?.findViewHolderForAdapterPosition(1) != null
        }
        val members = (list!!.adapter as RoomRankUserAdapter).allItem
        assertEquals(listOf("阿竹", "小雨"), members.map { it.userName })

        tap(row(list!!, 1).findViewById<View>(R.id.tv_invite))
        // The guest says yes on their app once the invite has reached the server (until then they would only queue).
        val seats = seats(screen)
        waitFor(50) { shownOn(seats, 2) == "小雨" || post("/chatroom/chatroom/userOnMic?roomId=$roomId", guestToken).let { false } }

        assertEquals("小雨", shownOn(seats, 2))
    }

    @Test
    fun theRoomsDayRankShowsMyOwnPlaceWhenIAmRanked() {
        val guest = BackendServer.addUser("13800138037", "小雨")
        fun ranked(id: Long, name: String, score: Int) = mapOf("userId" to id, "userName" to name, "score" to score, "age" to 20,
            "gender" to 1, "photo" to "", "avatarDecoration" to "", "richLevel" to 1, "charmLevel" to 1, "imgUrl" to "", "fansGroupName" to "")
        BackendServer.on("chatroom/chatroom/queryRoomRankList") { listOf(ranked(guest, "小雨", 900), ranked(userId, "阿竹", 500)) }
        val screen = enterRoom()

        // The rank button opens the sheet on the room's members; the day rank is its second tab.
        tap(RoomActivity.getBinding(screen).ivRank)
        tapMicListTab(1)
        var rank: RoomRankLayoutBinding? = null
        waitFor(50) {
            rank = screen.supportFragmentManager.fragments.filterIsInstance<RoomRankFragment>().firstOrNull { it.view != null }
                ?.let { RoomRankLayoutBinding.bind(it.requireView()) }
            rank?.scoreText?.text?.toString() == "500"
        }

        assertEquals("500", rank!!.scoreText.text.toString())
        assertEquals(View.VISIBLE, rank!!.layoutMine.visibility)
    }

    @Test
    fun aGuestAppliesForASeatIsListedInTheQueueAndOnceTheHostAgreesShowsOnTheSeatUntilMutedAndTakenOff() {
        val (host, hostToken) = member("13800138036", "房主")
        room["ownerId"] = host
        val screen = enterRoom()

        // A guest's tap on an empty seat opens the sheet on the seat applicants, with the apply button, which closes it.
        tapEmptySeat(screen)
        val sheet = RoomVisit.awaitPopup(MicApplyListView::class.java)
        var apply: View? = null
        waitFor(50) {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomMicListFragment>().firstOrNull()
            apply = page?.view?.let { DetailPanelBinding.bind(it).labelOne }
            apply?.visibility == View.VISIBLE
        }
        tap(apply!!)
        waitFor(50) { sheet.isDismiss }
        // The sheet again lists the user in the queue (the seat drops a tap within 500 ms of the one before, wall clock).
        Thread.sleep(600)
        tapEmptySeat(screen)
        val again = RoomVisit.awaitPopup(MicApplyListView::class.java)
        var queue: RecyclerView? = null
        waitFor(50) { queue = findList(again); queue?.findViewHolderForAdapterPosition(0) != null }
        assertEquals("阿竹", row(queue!!, 0).findViewById<TextView>(R.id.tv_user_name).text.toString())
        again.dismiss()

        // The host lets the user onto seat 1, mutes the seat and takes the user off, from their app.
        post("/chatroom/chatroom/agreeUserOnMic?roomId=$roomId&userId=$userId&index=1&freeFlag=1", hostToken)
        val seats = seats(screen)
        waitFor(50) { shownOn(seats, 2) == "阿竹" }
        assertEquals("阿竹", shownOn(seats, 2))
        val mic = { shadowOf(row(seats, 2).findViewById<ImageView>(R.id.iv_mic_state).drawable).createdFromResId }
        assertEquals(R.mipmap.ic_mic_on, mic())
        post("/chatroom/chatroom/userRoomOperation?roomId=$roomId&userId=$userId&operationType=3", hostToken)
        waitFor(50) { mic() == R.mipmap.ic_mic_off }
        assertEquals(R.mipmap.ic_mic_off, mic())
        post("/chatroom/chatroom/userRoomOperation?roomId=$roomId&userId=$userId&operationType=2&userIndex=1", hostToken)
        waitFor(50) { shownOn(seats, 2) == "虚位以待" }

        assertEquals("虚位以待", shownOn(seats, 2))
    }

    @Test
    fun aUserWhoLeavesWhileSeatedFindsTheSeatEmptyOnEnteringAgain() {
        val (host, hostToken) = member("13800138037", "房主")
        room["ownerId"] = host
        post("/chatroom/chatroom/hostOnMic?roomId=$roomId", hostToken)
        post("/chatroom/chatroom/roomFreeApply?roomId=$roomId&type=1", hostToken)
        val screen = enterRoom()
        waitFor(50) { RoomManager.getInstance().isFreeApply }
        tap(row(seats(screen), 3).findViewById<View>(R.id.iv_avatar))
        waitFor(50) { shownOn(seats(screen), 3) == "阿竹" }

        tap(RoomActivity.getBinding(screen).ivClose)
        waitFor(50) { RoomManager.getInstance().roomInfo == null }
        // Seen once the room's seats have come in: the host on the host seat, guest seat 2 empty.
        val seats = seats(enterRoom())
        waitFor(50) { shownOn(seats, 0) == "房主" }

        assertEquals("虚位以待", shownOn(seats, 3))
    }
}
