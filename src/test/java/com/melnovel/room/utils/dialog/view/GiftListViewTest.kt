/*
 * Sends gifts through the room's gift panel against a local TestBackend. setUp signs a user in
 * with a real register call, stores the token and user info, and creates a chat room. It then
 * registers handlers for the member rank list, one gift-panel page with two gifts, the count
 * presets, the wallet balance and the batch send. The send handler records each request's fields
 * in sent and lowers balance by 52 per unit, the price of gift 8, so the balance shown after a
 * send reveals the count. Helpers find views in shown dialogs, open the panel from the guest's
 * member row, wait for a pager page's grid and pick a count.
 */
package com.melnovel.room.utils.dialog.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.RoomRankUserAdapter
import app.constants.RoomType
import app.core.RoomManager
import app.gameroom.RoomChatFragment
import app.binding.RoomBackgroundBinding
import app.room4.RoomGiftPanel
import backend.BackendServer
import backend.TestBackend
import backend.find
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.MmkvStore
import com.melnovel.room.dialog.GiftSelectNumDialog
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import startup.FunctionRouter
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Collections

/** Sending a gift in a room from the gift panel (gift, count, receiver; coins or backpack). */
@RunWith(RobolectricTestRunner::class)
class GiftListViewTest {
    private lateinit var url: String
    private lateinit var token: String
    private var userId = 0L
    private var guest = 0L
    private var roomId = 0
    /**
     * Starts at 1000 in every test because JUnit creates a new instance per test method; only the
     * send handler lowers it.
     */
    private var balance = 1000L
    /**
     * Synchronized because the backend handler adds to it while the test thread polls and reads
     * it.
     */
    private val sent = Collections.synchronizedList(ArrayList<Map<String, String>>())

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        url = TestBackend.start()
        // Points the app's server host at the local backend before the managers are initialised,
        // so the app's later requests reach these handlers.
        MmkvStore.putString("_SERVER_HOST", url)
        userId = BackendServer.addUser("13800138041", "阿竹")
        guest = BackendServer.addUser("13800138042", "小雨")
        // post sends the token only once it is set, so this register call goes out with an empty
        // Authorization header.
        token = post("/user/api/user/register?mobile=13800138041&code=1234").getAsJsonObject("data").get("access_token").asString
        MmkvStore.putString("melnoVelToken", token)
        MmkvStore.putString("userInfo", "{\"userId\":$userId,\"nickName\":\"阿竹\",\"email\":\"a@b.c\"}")
        // addRoom returns a map whose roomId is a Number, so it is narrowed to Int for
        // RoomVisit.enter.
        roomId = (BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), "聊天")["roomId"] as Number).toInt()
        BaseManager.getInstance().init(app, FunctionRouter(app))
        RoomManager.getInstance().init(app)
        // Clears any room info held by the singleton, so entering starts with no room loaded.
        RoomManager.getInstance().roomInfo = null
        BackendServer.on("chatroom/chatroom/queryRoomOnlineUserRankList") {
            mapOf("isRoomManagement" to 0, "rankUserVOList" to listOf(
                mapOf("userId" to userId, "userName" to "阿竹", "status" to 1),
                mapOf("userId" to guest, "userName" to "小雨", "status" to 1)))
        }
        BackendServer.on("chatroom/chatroom/panel/queryGiftPanelInfo") {
            listOf(mapOf("giftAllocation" to "", "giftIds" to "7,8", "giftPanelIcon" to "", "giftPanelId" to 1, "giftPanelName" to "热门",
                "id" to 1, "type" to 11, "giftInfos" to listOf(
                    mapOf("giftId" to 7, "giftName" to "玫瑰", "price" to 10),
                    mapOf("giftId" to 8, "giftName" to "跑车", "price" to 52))))
        }
        BackendServer.on("wallet/gift/num/config") { listOf(mapOf("num" to 10, "name" to "十全十美"), mapOf("num" to 99, "name" to "长长久久")) }
        BackendServer.on("wallet/user/account/cash") { mapOf("diamond" to balance, "gold" to 0, "honor" to 0) }
        BackendServer.on("wallet/gift/batch/send") { call ->
            sent.add(mapOf("roomId" to call.s("roomId"), "giftId" to call.s("giftId"), "num" to call.s("num"),
                "packGift" to call.s("packGift"), "remoteIds" to call.list("remoteIds").joinToString(",")))
            // Charges 52 per unit whatever giftId was sent, so ten of gift 8 leaves 1000 − 520 =
            // 480.
            balance -= 52 * call.n("num")
            ArrayList<Any>()
        }
    }

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /**
     * Posts with an empty body, since the output stream is opened and closed at once, and parses
     * the response as a JSON object; all parameters travel in the query string.
     */
    private fun post(path: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Authorization", if (::token.isInitialized) token else "")
        outputStream.close()
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Searches the shown dialogs newest first and returns the first match found, so a newer sheet
     * takes precedence over an older one.
     */
    private fun <T : View> shown(type: Class<T>): T? =
        ShadowDialog.getShownDialogs().reversed().firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it, type) } }

    /**
     * Opens the member list and taps the gift button of the guest's row, as a user does; returns the gift panel. A tap
     * on an empty seat opens the mic list sheet (on its applicants, for a member); the members are its first tab.
     */
    private fun openGiftPanelForGuest(screen: RoomActivity): GiftListView {
        val page = screen.supportFragmentManager.fragments.filterIsInstance<RoomChatFragment>().single()
        val seats = RoomBackgroundBinding.bind(page.requireView()).recyclerView
        // Waits until the seat grid has laid out position 3, whose avatar is tapped next.
        waitFor { seats.findViewHolderForAdapterPosition(3) != null }
        tap(row(seats, 3).findViewById<View>(R.id.iv_avatar))
        var tabs: TabLayout? = null
        waitFor { tabs = shown(TabLayout::class.java); (tabs?.tabCount ?: 0) > 0 }
        // Gives the sheet a second of looper time to settle its pages before the first tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(tabs!!.getTabAt(0)!!.view)
        var list: RecyclerView? = null
        waitFor {
            // The latest sheet: the room screens of the earlier tests of this class still hear the room's events.
            list = ShadowDialog.getShownDialogs().reversed().firstNotNullOfOrNull { d ->
                d.window?.decorView?.let { findList(it) }
            }
            // Row 1 is the guest, because the rank-list handler returns the signed-in user first
            // and the guest second.
            list?.findViewHolderForAdapterPosition(1) != null
        }
        tap(row(list!!, 1).findViewById<View>(R.id.rl_send_gift)!!)
        var panel: GiftListView? = null
        waitFor { panel = shown(GiftListView::class.java); panel != null }
        return panel!!
    }

    /**
     * Depth-first search that recognises the member list by its RoomRankUserAdapter rather than by
     * id; returns the first match or null.
     */
    private fun findList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is RoomRankUserAdapter -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /** The gift grid of the pager's page at [page], once its gifts are laid out. */
    private fun giftGrid(screen: RoomActivity, page: Int, rows: Int): RecyclerView {
        var grid: RecyclerView? = null
        waitFor {
            // The pager's adapter hosts page n in the screen's fragments under the tag "f<n>".
            val fragment = screen.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanel>().firstOrNull { it.tag == "f$page" }
            grid = fragment?.view?.let { find(it, RecyclerView::class.java) }
            // The grid counts as ready once the row at rows − 1 is laid out; for two gifts that is
            // position 1.
            grid?.findViewHolderForAdapterPosition(rows - 1) != null
        }
        return grid!!
    }

    /** Opens the count list from the count button and taps the count [count]. */
    private fun pickCount(panel: GiftListView, count: String) {
        // centerIcon opens the count dialog; its rows are matched by their tvGiftNum text, e.g.
        // "10" for the 十全十美 preset.
        tap(panel.findViewById<View>(R.id.centerIcon)!!)
        var counts: GiftSelectNumDialog? = null
        var row: View? = null
        waitFor {
            counts = shown(GiftSelectNumDialog::class.java)
            val rows = counts?.let { find(it, RecyclerView::class.java) }
            row = rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvGiftNum)?.text?.toString() == count } }
            row != null
        }
        tap(row!!)
        // Waits for the count dialog to close before the caller goes on to tap the panel.
        waitFor { counts!!.isDismiss }
    }

    @Test
    fun theRoomsGiftButtonOpensTheGiftPanelWithTheServersGifts() {
        val screen = RoomVisit.enter(roomId)
        tap(RoomActivity.getBinding(screen).ivGift)
        var panel: GiftListView? = null
        waitFor { panel = shown(GiftListView::class.java); panel != null }
        // Page 0 is the 热门 panel from queryGiftPanelInfo, whose two giftInfos become the two grid
        // items.
        assertEquals(2, giftGrid(screen, 0, 2).adapter!!.itemCount)
    }

    @Test
    fun aGiftPickedForAMemberGoesToThatMemberWithTheChosenCountAndTheNewBalanceShows() {
        val screen = RoomVisit.enter(roomId)
        val panel = openGiftPanelForGuest(screen)
        val grid = giftGrid(screen, 0, 2)
        // title_text shows the wallet's diamond balance; seeing 1000 confirms the cash request has
        // returned before anything is sent.
        waitFor { panel.findViewById<TextView>(R.id.title_text)!!.text.toString() == "1000" }

        // The second gift, then the count 10 from the count list, then send.
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        pickCount(panel, "10")
        // titleText, a different view from title_text, shows the chosen count.
        assertEquals("10", panel.findViewById<TextView>(R.id.titleText)!!.text.toString())
        tap(panel.findViewById<View>(R.id.actionButton)!!)
        // Waits for both the recorded send and a changed balance, since the balance refresh
        // follows the send.
        waitFor { sent.isNotEmpty() && panel.findViewById<TextView>(R.id.title_text)!!.text.toString() != "1000" }

        // Position 1 is gift 8; packGift 0 marks a coin gift, and remoteIds holds only the guest.
        assertEquals(listOf(mapOf("roomId" to "$roomId", "giftId" to "8", "num" to "10", "packGift" to "0", "remoteIds" to "$guest")), sent)
        // 1000 − 52 × 10 = 480, as read back from the cash handler after the send.
        assertEquals("480", panel.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    @Test
    fun aGiftFromTheStoreroomPageGoesOutAsABackpackGiftAndItsStockGoesDown() {
        // Backpack stock for the storeroom page: 5 of gift 21 and 12 of gift 22, with no expiry.
        BackendServer.on("user/user/pack/queryMyPackByGift") {
            listOf(mapOf("giftId" to 21, "giftName" to "小熊", "price" to 30, "giftNum" to 5, "expiredTime" to -1),
                mapOf("giftId" to 22, "giftName" to "气球", "price" to 5, "giftNum" to 12, "expiredTime" to -1))
        }
        val screen = RoomVisit.enter(roomId)
        val panel = openGiftPanelForGuest(screen)
        // Page 0's grid is laid out before the tabs are read.
        giftGrid(screen, 0, 2)

        // The last tab is the storeroom: it opens with its first gift chosen; the user picks the second.
        val tabs = find(panel, TabLayout::class.java)!!
        assertEquals(listOf("热门", "仓库"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tap(tabs.getTabAt(1)!!.view)
        val grid = giftGrid(screen, 1, 2)
        // Waits for the storeroom's own preselection of position 0 before tapping position 1.
        waitFor { grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout)!!.isSelected }
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        pickCount(panel, "10")
        tap(panel.findViewById<View>(R.id.actionButton)!!)
        waitFor { sent.isNotEmpty() }

        // packGift 1 marks the send as coming from the backpack; giftId 22 is the second storeroom
        // item.
        assertEquals(listOf(mapOf("roomId" to "$roomId", "giftId" to "22", "num" to "10", "packGift" to "1", "remoteIds" to "$guest")), sent)
        // The stock shown drops by the count sent, 12 − 10 = 2, while gift 21 stays at 5.
        waitFor { quantity(grid, 1) == "x2" }
        assertEquals(listOf("x5", "x2"), listOf(quantity(grid, 0), quantity(grid, 1)))
    }

    /**
     * Returns null when the row is not laid out or has no quantity view, so waitFor can keep
     * polling.
     */
    private fun quantity(grid: RecyclerView, row: Int) =
        grid.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.tvQuantity)?.text?.toString()
}
