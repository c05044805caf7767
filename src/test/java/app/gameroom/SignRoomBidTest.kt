package app.gameroom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoomPanelBinding
import app.constants.RoomType
import app.core.RoomManager
import backend.BackendServer
import backend.find
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.utils.dialog.view.room.MengXinPaiView
import com.melnovel.home.SignedInUser
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

/** Auction bid: in a signing room with a host and a sign target seated, a member opens the price panel and the price he picks is bid on the server. */
@RunWith(RobolectricTestRunner::class)
class SignRoomBidTest {
    private var roomId = 0
    private lateinit var me: SignedInUser
    private val bids = Collections.synchronizedList(ArrayList<Map<String, String>>())

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        me = SignedInUser("13800138061", "竞拍者")
        val room = BackendServer.addRoom("签约夜场", RoomType.ROOM_TYPE_SIGN.id.toLong(), "签约")
        room["ownerId"] = BackendServer.addUser("13800138063", "主持")
        roomId = (room["roomId"] as Number).toInt()
        BackendServer.on("wallet/contract/auctionBid") { call -> bids.add(call.params.mapValues { it.value.asString }); null }
        RoomManager.getInstance().init(app)
        RoomManager.getInstance().roomInfo = null
    }

    @After
    fun tearDown() {
        RongChatRoomClient.getInstance().removeChatRoomEntry(roomId.toString(), "signPricePanel", null)
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun aMemberPicksAPriceInThePanelAndTheServerGetsHisBid() {
        // The room's owner takes the host seat and lets a singer onto the sign seat, from their app; the prices, as the
        // server keeps them in the chat room's key-values.
        val hostToken = me.signIn("13800138063")
        me.post("/chatroom/chatroom/hostOnMic?roomId=$roomId", hostToken)
        me.post("/chatroom/contract/agreeUserOnMic?roomId=$roomId&userId=${BackendServer.addUser("13800138062", "小歌手")}", hostToken)
        RongChatRoomClient.getInstance().setChatRoomEntry(roomId.toString(), "signPricePanel", """{"priceType":1,"items":[100,500,1000]}""", null)
        val screen = RoomVisit.enter(roomId)
        val room = screen.supportFragmentManager.fragments.filterIsInstance<KtvRoomFragment>().single()
        // The price panel is made a second after the room opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200))

        tap(RoomPanelBinding.bind(room.requireView()).panelLayout)
        var prices: RecyclerView? = null
        waitFor {
            prices = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, MengXinPaiView::class.java) }
                ?.findViewById(R.id.priceList)
            prices?.findViewHolderForAdapterPosition(1) != null
        }
        tap(row(prices!!, 1))
        waitFor { bids.isNotEmpty() }

        assertEquals(mapOf("roomId" to roomId.toString(), "diamondNum" to "500"), bids.single())
    }
}
