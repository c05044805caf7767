package app.gameroom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnchorRoomBinding
import app.binding.DetailPanelBinding
import app.binding.ListPageBinding
import app.binding.ProfileScreenBinding
import app.binding.RoomPanelBinding
import app.binding.SvgaListBinding
import app.constants.RoomType
import app.core.RoomManager
import app.game.GameJsBridge
import app.room4.RoomMicListFragment
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import databinding.GoodsDialogBinding
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.room.heartbeat.HeartbeatLineFragment as LineSeatsFragment
import app.zendavex.ZendaVexFragment as LoveSeatsFragment

/**
 * The seats of the room types other than chat rooms: a user goes on a seat through the room's own seat
 * control (applying in the mic list sheet, which the room's host then agrees to on the server, or the host's invite),
 * and the room shows them there. The game rooms (SUD game, game hall) seat the user at a tap on a seat while free mic
 * is on, and through the apply sheet otherwise. A user who leaves a sign room while on its sign seat finds it empty on
 * entering again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomTypeSeatsTest {
    private lateinit var me: SignedInUser
    private var hostToken = ""

    @After
    fun close() {
        RoomVisit.leave()
        RoomManager.getInstance().resetRoomState() // who sat where, as leaving the room clears it
        BackendServer.stop()
    }

    /** The user, and the room's host signed in on their own app; answers the host's id. */
    private fun signIn(): Long {
        me = SignedInUser("13800138441", "小语")
        val host = BackendServer.addUser("13800138442", "主持")
        hostToken = me.signIn("13800138442")
        return host
    }

    /** The host's app asks the server for this (roomId, userId and what else the path takes). */
    private fun hostAsks(path: String, roomId: Int, more: String = "") = me.post("/$path?roomId=$roomId&userId=${me.userId}$more", hostToken)

    private fun roomId(screen: RoomActivity) = RoomActivity.getRoomInfo(screen)!!.roomId

    /** Enters a room of this type that the host owns. */
    private fun enterHostsRoom(name: String, type: RoomType, host: Long): RoomActivity {
        val room = BackendServer.addRoom(name, type.id.toLong(), type.roomName)
        room["ownerId"] = host
        RoomVisit.prepare()
        return RoomVisit.enter((room["roomId"] as Number).toInt())
    }

    /** The name a game room's seat shows (0 the host seat, then seats 1 to 8). */
    private fun shownOn(seats: RecyclerView, position: Int) = row(seats, position).findViewById<TextView>(R.id.tvName).text.toString()

    /** Taps 申请上麦 in the mic list sheet a seat opened. */
    private fun applyInTheSheet(screen: RoomActivity) {
        var apply: View? = null
        waitFor(50) {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomMicListFragment>().firstOrNull()
            apply = page?.view?.let { DetailPanelBinding.bind(it).labelOne }
            apply?.visibility == View.VISIBLE
        }
        RoomVisit.settle()
        tap(apply!!)
    }

    @Test
    fun aLineRoomShowsTheUserTheHostLetOnTheSeatTheyAppliedFor() {
        signIn()
        val screen = RoomVisit.enterNew("心动时刻", RoomType.ROOM_TYPE_LINE)
        var seats: RecyclerView? = null
        waitFor(50) {
            val line = screen.supportFragmentManager.fragments.filterIsInstance<HeartbeatLineFragment>().single()
            seats = line.childFragmentManager.fragments.filterIsInstance<LineSeatsFragment>().firstOrNull()?.view
                ?.let { ProfileScreenBinding.bind(it).recyclerOne }
            seats?.findViewHolderForAdapterPosition(0) != null
        }
        tap(row(seats!!, 0).findViewById(R.id.ivSeatAvatar))
        applyInTheSheet(screen)

        hostAsks("chatroom/heartbeat/agreeUserOnMic", roomId(screen), "&index=1&freeFlag=1")
        waitFor(50) { row(seats!!, 0).findViewById<TextView>(R.id.tvName).text.toString() == "小语" }

        assertEquals("小语", row(seats!!, 0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.VISIBLE, row(seats!!, 0).findViewById<View>(R.id.layoutNameInfo).visibility)
    }

    @Test
    fun aLovePlanetRoomShowsTheUserTheHostLetOnTheSeatTheyAppliedFor() {
        signIn()
        val screen = RoomVisit.enterNew("恋爱星球", RoomType.ROOM_TYPE_LOVE)
        var seats: RecyclerView? = null
        waitFor(50) {
            seats = screen.supportFragmentManager.fragments.filterIsInstance<LoveSeatsFragment>().firstOrNull()?.view
                ?.let { SvgaListBinding.bind(it).listView }
            seats?.findViewHolderForAdapterPosition(0) != null
        }
        tap(row(seats!!, 0).findViewById(R.id.svga_photo))
        applyInTheSheet(screen)

        hostAsks("chatroom/love/planet/agreeUserOnMic", roomId(screen), "&index=1&freeFlag=1")
        waitFor(50) { row(seats!!, 0).findViewById<TextView>(R.id.tv_name).text.toString() == "小语" }

        assertEquals("小语", row(seats!!, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The sign room's seats: the host seat's name (labelText) and the sign seat's (tagText). */
    private fun signSeats(screen: RoomActivity) =
        RoomPanelBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<KtvRoomFragment>().single().requireView())

    @Test
    fun aSignRoomShowsTheUserTheHostLetOnTheSignSeatTheyAppliedForUntilTheyLeaveTheRoom() {
        val screen = enterHostsRoom("签约之夜", RoomType.ROOM_TYPE_SIGN, signIn())
        val roomId = roomId(screen)
        hostAsks("chatroom/chatroom/hostOnMic", roomId)
        val room = signSeats(screen)
        tap(room.iconS)
        applyInTheSheet(screen)

        hostAsks("chatroom/contract/agreeUserOnMic", roomId)
        waitFor(50) { room.tagText.text.toString() == "小语" }
        assertEquals("小语", room.tagText.text.toString())

        // Left and entered again, the sign seat is empty (seen once the seats have come in: the host on the host seat).
        tap(RoomActivity.getBinding(screen).ivClose)
        waitFor(50) { RoomManager.getInstance().roomInfo == null }
        val again = signSeats(RoomVisit.enter(roomId))
        waitFor(50) { again.labelText.text.toString() == "主持" }

        assertEquals("虚位以待", again.tagText.text.toString())
    }

    @Test
    fun aKtvRoomShowsTheUserTheHostInvitedOntoAGuestSeat() {
        signIn()
        val screen = RoomVisit.enterNew("周末K歌", RoomType.ROOM_TYPE_KTV)
        val seats = RoomPanelBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<KtvRoomFragment>().single().requireView()).grid
        tap(row(seats, 0))
        waitFor(50) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请联系主持人，被邀请后可以入座！", ShadowToast.getTextOfLatestToast())

        hostAsks("chatroom/chatroom/inviteOnVIPForCoupleGame", roomId(screen))
        waitFor(50) { row(seats, 0).findViewById<TextView>(R.id.tvKtvName).text.toString() == "小语" }

        assertEquals("小语", row(seats, 0).findViewById<TextView>(R.id.tvKtvName).text.toString())
    }

    @Test
    fun anAnchorRoomShowsItsOwnerOnTheHostSeatAndTheGuestLetOnUntilTheyLeaveTheSeat() {
        val host = signIn()
        val room = BackendServer.addRoom("星光个播", RoomType.ROOM_TYPE_ANCHOR.id.toLong(), RoomType.ROOM_TYPE_ANCHOR.roomName)
        val roomId = (room["roomId"] as Number).toInt()
        room["ownerId"] = host
        me.post("/chatroom/chatroom/goRoom?roomId=$roomId", hostToken)
        RoomVisit.prepare()
        val seats = AnchorRoomBinding.bind(RoomVisit.enter(roomId).supportFragmentManager.fragments
            .filterIsInstance<AnchorRoomFragment>().single().requireView())
        waitFor(50) { seats.anchorRoomCompere.anchorRoomCompereTvUserName.text.toString() == "主持" }

        hostAsks("chatroom/broadcast/agreeUserOnMic", roomId, "&index=1&freeFlag=1")
        waitFor(50) { seats.anchorRoomGuest.rlRoot.isShown }
        assertEquals("小语", seats.anchorRoomGuest.anchorRoomGuestTvUserName.text.toString())
        tap(seats.anchorRoomGuest.anchorRoomGuestRingOf)
        waitFor(50) { !seats.anchorRoomGuest.rlRoot.isShown }

        assertEquals("主持", seats.anchorRoomCompere.anchorRoomCompereTvUserName.text.toString())
        assertEquals(View.GONE, seats.anchorRoomGuest.rlRoot.visibility)
    }

    @Test
    fun aSudGameRoomSeatsTheUserOnTheSeatTheyTapWhileFreeMicIsOn() {
        val screen = enterHostsRoom("一起玩", RoomType.ROOM_TYPE_SUD_GAME, signIn())
        hostAsks("chatroom/chatroom/roomFreeApply", roomId(screen), "&type=1")
        waitFor(50) { RoomManager.getInstance().isFreeApply }
        val seats = ListPageBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<GameRoomFragment>().single().requireView()).recyclerView

        tap(row(seats, 1).findViewById(R.id.ivHead))
        waitFor(50) { shownOn(seats, 1) == "小语" }

        assertEquals("小语", shownOn(seats, 1))
    }

    @Test
    fun aGameHallRoomShowsTheUserTheHostLetOnTheSeatTheyAppliedFor() {
        val screen = enterHostsRoom("游戏大厅", RoomType.ROOM_TYPE_SOO_FUN, signIn())
        val seats = GoodsDialogBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<GameMicFragment>().single().requireView()).micRecyclerView
        tap(row(seats, 1).findViewById(R.id.ivHead))
        applyInTheSheet(screen)

        hostAsks("chatroom/chatroom/agreeUserOnMic", roomId(screen), "&index=1&freeFlag=0")
        waitFor(50) { shownOn(seats, 1) == "小语" }
        assertEquals("小语", shownOn(seats, 1))

        // The host takes the user off the seat again.
        hostAsks("chatroom/chatroom/userRoomOperation", roomId(screen), "&operationType=2")
        waitFor(50) { shownOn(seats, 1) != "小语" }
        assertNotEquals("小语", shownOn(seats, 1))
    }

    @Test
    fun aGameHallRoomTellsTheUserTheGameStartedWhenTheGameSaysSoWithoutParams() {
        val screen = enterHostsRoom("游戏大厅", RoomType.ROOM_TYPE_SOO_FUN, signIn())
        val web = GoodsDialogBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<GameMicFragment>().single().requireView()).webView
        waitFor(50) { shadowOf(web).getJavascriptInterface("NativeBridge") != null }

        // The game page reports its start, a callback that carries no params.
        (shadowOf(web).getJavascriptInterface("NativeBridge") as GameJsBridge).sendGameAction("""{"type":13}""")

        assertEquals("游戏开始", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGameHallRoomMarksTheSeatsOfBothPlayersTheGameReports() {
        val screen = enterHostsRoom("游戏大厅", RoomType.ROOM_TYPE_SOO_FUN, signIn())
        val room = GoodsDialogBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<GameMicFragment>().single().requireView())
        // Two players on seats 1 and 2, with their game ids, as the server keeps them in the chat room's key-values; taken
        // off again at the end, since the IM keeps its chat rooms for the whole run.
        val chatRoom = roomId(screen).toString()
        RongChatRoomClient.getInstance().setChatRoomEntry(chatRoom, "guestInfo_1", """{"userId":11,"name":"甲","openId":"p11"}""", null)
        RongChatRoomClient.getInstance().setChatRoomEntry(chatRoom, "guestInfo_2", """{"userId":12,"name":"乙","openId":"p12"}""", null)
        try {
            waitFor(50) { shownOn(room.micRecyclerView, 2) == "乙" && shadowOf(room.webView).getJavascriptInterface("NativeBridge") != null }

            // The game reports its seats: both players are in the game.
            (shadowOf(room.webView).getJavascriptInterface("NativeBridge") as GameJsBridge)
                .sendGameAction("""{"type":16,"params":{"seats":[{"userId":"p11"},{"userId":"p12"}]}}""")
            waitFor(50) { (1..2).all { row(room.micRecyclerView, it).findViewById<View>(R.id.ivInGame).visibility == View.VISIBLE } }

            assertEquals(View.VISIBLE, row(room.micRecyclerView, 1).findViewById<View>(R.id.ivInGame).visibility)
            assertEquals(View.VISIBLE, row(room.micRecyclerView, 2).findViewById<View>(R.id.ivInGame).visibility)
        } finally {
            listOf("guestInfo_1", "guestInfo_2").forEach { RongChatRoomClient.getInstance().removeChatRoomEntry(chatRoom, it, null) }
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h760dp") // a narrow phone: the seat list ends beyond the screen's edge
    fun aGameHallRoomShowsNoCoupleEffectOfAGuestWhoLeftTheLastSeats() {
        val screen = enterHostsRoom("游戏大厅", RoomType.ROOM_TYPE_SOO_FUN, signIn())
        val room = GoodsDialogBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<GameMicFragment>().single().requireView())
        // A guest with a couple effect takes seat 7, whose effect sits by seat 8 beyond the screen's edge, and leaves.
        val chatRoom = roomId(screen).toString()
        RongChatRoomClient.getInstance().setChatRoomEntry(chatRoom, "guestInfo_7", """{"userId":17,"name":"丁","coupleNeighbor":"https://img.example/c.svga"}""", null)
        RoomVisit.settle()
        RongChatRoomClient.getInstance().removeChatRoomEntry(chatRoom, "guestInfo_7", null)
        RoomVisit.settle()

        // The user scrolls the seats to their end.
        row(room.micRecyclerView, 8)
        RoomVisit.settle()

        assertEquals(0, room.coupleContainer.childCount)
    }

    @Test
    fun aLineRoomAndAGameHallComeBackAfterARotation() {
        signIn()
        for ((type, page) in listOf(RoomType.ROOM_TYPE_LINE to HeartbeatLineFragment::class.java, RoomType.ROOM_TYPE_SOO_FUN to GameMicFragment::class.java)) {
            val screen = RoomVisit.recreate(RoomVisit.enterNew("转屏", type))

            assertEquals(true, screen.supportFragmentManager.fragments.filterIsInstance(page).single().view?.isShown)
        }
    }
}
