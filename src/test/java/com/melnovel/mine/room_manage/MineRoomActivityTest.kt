/*
 * Covers the my-rooms list and the room-manager screen, run against a BackendServer whose users
 * and rooms last for one test. Before each test, the user signs in and adds a chat room they own;
 * after it, any room visit is left and the server stopped. Other users act with their own tokens
 * through MineScreens.post, and my off-screen requests go through asMe with the stored token. So
 * each test first shapes server state, then opens screens and reads the result from rows, dialogs
 * and recorded intents. The helpers myRooms, manage and collaborators only return once the list or
 * page they hand back has loaded.
 */
package com.melnovel.mine.room_manage

import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.RoomBlackListAdapter
import app.binding4.RecyclerListBinding2
import app.constants.RoomType
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.EmptyListBinding
import app.ui.binding.RecyclerEmptyBinding
import app.ui.binding.SearchFilterBinding
import app.ui.binding.TabPagerBinding4
import app.ui.binding.TabPagerBinding2
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.view.room.RoomBlackListViewNew
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens
import com.melnovel.mine.activity.SelectPeopleActivity
import com.melnovel.mine.room_manage.view.FireDialog
import com.melnovel.mine.view.EditTagPopupView
import com.raltedor.arouter.core.RouterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * My rooms lists the rooms I created, each with its way in, and opens a room's management; there I rename the
 * room, set a host's revenue share or fire them, add a friend as the room's manager, take a user off
 * the room's blacklist and pick the room's type in its tag chooser. The backend stand-in keeps each, so the screen that
 * reads it shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MineRoomActivityTest {
    private var me = 0L
    /**
     * The map addRoom returns; tests make someone the owner by writing ownerId into it.
     */
    private lateinit var room: MutableMap<String, Any>
    /**
     * Read through Number because the map holds untyped values, then narrowed to the Int the
     * screens and extras use.
     */
    private val roomId get() = (room["roomId"] as Number).toInt()

    @Before
    fun signIn() {
        me = MineScreens.signIn("13800138093", "小雨")
        // The room's type id and name both come from the chat room type, which the tag chooser
        // test expects to find chosen.
        room = BackendServer.addRoom("星光茶话会", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        room["ownerId"] = me
    }

    @After
    fun stop() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /** What my app sends from another screen (or device): the request as me. */
    private fun asMe(path: String) = MineScreens.post(path, MmkvStore.getString("melnoVelToken"))

    /** Another user, their account made earlier; answers their id. */
    private fun user(phone: String, name: String) = BackendServer.addUser(phone, name)

    /** The token of another user signing in on their own app. */
    private fun tokenOf(phone: String) =
        MineScreens.post("/user/api/user/register?mobile=$phone&code=1234").getAsJsonObject("data").get("access_token").asString

    /** My rooms, opened by its route, and the list of its tab (0: 我创建的, 2: 我管理的) once it shows a room. */
    private fun myRooms(tab: Int = 0): Pair<org.robolectric.android.controller.ActivityController<MineRoomActivity>, RecyclerView> {
        // The router needs a starting activity; under Robolectric the start is only recorded, so
        // the screen is built from that recorded intent.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MineRoomActivity").navigation(caller)
        val screen = Robolectric.buildActivity(MineRoomActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val tabs = TabPagerBinding2.bind(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Tapping the tab makes the pager create that tab's fragment, whose view is null until
        // then.
        tap(tabs.tabLayout.getTabAt(tab)!!.view)
        var list: RecyclerView? = null
        waitFor {
            list = (tabs.viewPager.adapter as FragmentTabAdapter).getItem(tab).view?.let { EmptyListBinding.bind(it).recyclerView }
            // Waiting for a bound row 0 means myRooms only returns on a tab that lists at least
            // one room, so callers can read row 0 directly.
            list?.findViewHolderForAdapterPosition(0) != null
        }
        return screen to list!!
    }

    /** The room's management screen, as my rooms' 管理房间 opens it for the room I created. */
    private fun manage(): Activity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The same extras the my-rooms manage button sends for a created room: isCreator true and
        // the chat game id.
        RoomManagerActivity.launch(caller, "星光茶话会", roomId, true, "", "", RoomType.ROOM_TYPE_CHAT.id)
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // linear_layout being shown is what marks the manager screen as loaded.
        waitFor { screen.findViewById<View>(R.id.linear_layout).isShown }
        return screen
    }

    /** The list of the management screen's hosts (tab 0) or managers (tab 1). */
    private fun collaborators(screen: Activity, tab: Int): RecyclerEmptyBinding {
        val pager = TabPagerBinding4.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).viewPager
        var page: View? = null
        // The adapter is cast as nullable because the pager may not have one yet when the first
        // check runs.
        waitFor { page = (pager.adapter as FragmentTabAdapter?)?.getItem(tab)?.view; page != null }
        return RecyclerEmptyBinding.bind(page!!)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun theCreatedTabListsMyRoomWithItsWayInAndManagingItOpensItsManagement() {
        val (screen, list) = myRooms()
        val tabs = TabPagerBinding2.bind(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // The tab order matters: myRooms is called with 0 for 我创建的 and 2 for 我管理的.
        assertEquals(listOf("我创建的", "我主持的", "我管理的", "我关注的"), (0 until tabs.tabLayout.tabCount).map { tabs.tabLayout.getTabAt(it)!!.text.toString() })
        val row = row(list, 0)
        // The id text uses a full-width colon, unlike the blacklist's ASCII one.
        assertEquals(listOf("星光茶话会", "ID：$roomId", "进入房间"), listOf(R.id.tv_room_name, R.id.tv_room_id, R.id.btn_open_room).map { text(row, it) })

        tap(row.findViewById<View>(R.id.btn_manage_room))
        // The manage button's start is recorded rather than run, so the intent's component and
        // extras are checked instead.
        val manage = shadowOf(screen.get()).nextStartedActivity
        assertEquals(RoomManagerActivity::class.java.name, manage.component!!.className)
        assertEquals(roomId, manage.getIntExtra("roomId", 0))
        assertEquals(true, manage.getBooleanExtra("isCreator", false))
        assertEquals(RoomType.ROOM_TYPE_CHAT.id, manage.getIntExtra("gameId", 0))
    }

    @Test
    fun aRoomIManageIsListedUnderManagedAndItsManagementLetsMeManageIt() {
        val owner = user("13800138071", "房主")
        val other = BackendServer.addRoom("午夜电台", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        other["ownerId"] = owner
        // The owner adds me as the room's manager from their own app.
        MineScreens.post("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=${other["roomId"]}&operationType=1&type=2&userId=$me", tokenOf("13800138071"))
        val (rooms, managed) = myRooms(2)
        assertEquals(listOf("午夜电台", "ID：${other["roomId"]}"), listOf(R.id.tv_room_name, R.id.tv_room_id).map { text(row(managed, 0), it) })

        tap(row(managed, 0).findViewById<View>(R.id.btn_manage_room))
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(rooms.get()).nextStartedActivity).setup().get()

        waitFor { screen.findViewById<View>(R.id.linear_layout).isShown }
        // textShape (the control that opens the blacklist in another test) being visible shows the
        // manager screen grants me its controls.
        assertEquals(View.VISIBLE, TabPagerBinding4.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).textShape.visibility)
    }

    @Test
    fun aRoomIWasFiredFromManagingLeavesTheManagedTabEmptyOnReturningToMyRooms() {
        val owner = user("13800138072", "房主")
        val other = BackendServer.addRoom("午夜电台", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        other["ownerId"] = owner
        MineScreens.post("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=${other["roomId"]}&operationType=1&type=2&userId=$me", tokenOf("13800138072"))
        val (rooms, managed) = myRooms(2)
        // Pausing first means the list can only drop the room by reloading on resume, not by
        // reacting while shown.
        rooms.pause()
        // The owner fires me as the room's manager from their own app while I am on another screen.
        MineScreens.post("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=${other["roomId"]}&operationStatus=2&type=2&userId=$me", tokenOf("13800138072"))
        rooms.resume()

        // Two parents up is the page root, the same view myRooms bound EmptyListBinding from.
        val page = EmptyListBinding.bind(managed.parent.parent as View)
        waitFor { page.emptyView.isShown && managed.adapter!!.itemCount == 0 }
        assertEquals(true, page.emptyView.isShown)
        assertEquals(0, managed.adapter!!.itemCount)
    }

    @Test
    fun aRenamedRoomIsListedByItsNewNameOnReturningToMyRooms() {
        val (rooms, list) = myRooms()
        tap(row(list, 0).findViewById<View>(R.id.btn_manage_room))
        // The list is paused behind the manager screen, so the new name must come from a reload on
        // resume.
        rooms.pause()
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(rooms.get()).nextStartedActivity).setup().get()
        waitFor { screen.findViewById<View>(R.id.linear_layout).isShown }

        tap(screen.findViewById<View>(R.id.tvModifyName))
        // The popup sets its buttons' listeners once its show animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input_dialog_input_edit), "午夜电台")
        // input_dialog_hint_text acts as the dialog's confirm control here.
        tap(dialog.findViewById<View>(R.id.input_dialog_hint_text))
        // Lets the rename request finish before the manager screen is closed.
        SignedInUser.settle()
        screen.finish()
        rooms.resume()

        waitFor { text(row(list, 0), R.id.tv_room_name) == "午夜电台" }
        assertEquals("午夜电台", text(row(list, 0), R.id.tv_room_name))
    }

    @Test
    fun theOwnerRaisesAHostsRevenueShareAndTheHostsListShowsIt() {
        val host = user("13800138041", "阿杰")
        // operationType=1 with type=1 makes the user a host of my room.
        asMe("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=$roomId&operationType=1&type=1&userId=$host")
        val screen = manage()
        val hosts = collaborators(screen, 0).listView
        waitFor { hosts.findViewHolderForAdapterPosition(0) != null }
        // A new host starts at a 0% share; note the two spaces after 分成比例.
        assertEquals(listOf("阿杰", "分成比例  主持人0%"), listOf(R.id.tv_user_name, R.id.tv_share_ratio).map { text(row(hosts, 0), it) })

        tap(row(hosts, 0).findViewById<View>(R.id.tv_operation))
        RoomVisit.settle()
        // The value entry of the operation dialog leads to DivideSetActivity, whose start is
        // recorded and then built.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.value))
        val divide = Robolectric.buildActivity(DivideSetActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tap(divide.findViewById<View>(R.id.navigation_button))
        tap(divide.findViewById<View>(R.id.navigation_button))
        // Two taps on navigation_button take the share from 0% to 10%.
        assertEquals("10%", divide.findViewById<TextView>(R.id.bar_title_text).text.toString())
        // bar_action_button saves the share; the wait then needs both the screen closing and the
        // host row reloaded with 10%.
        tap(divide.findViewById<View>(R.id.bar_action_button))

        waitFor { divide.isFinishing && text(row(hosts, 0), R.id.tv_share_ratio) == "分成比例  主持人10%" }
        assertEquals("分成比例  主持人10%", text(row(hosts, 0), R.id.tv_share_ratio))
    }

    @Test
    fun aFiredHostIsNoLongerListed() {
        val host = user("13800138042", "阿杰")
        asMe("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=$roomId&operationType=1&type=1&userId=$host")
        val screen = manage()
        val hosts = collaborators(screen, 0)
        waitFor { hosts.listView.findViewHolderForAdapterPosition(0) != null }

        tap(row(hosts.listView, 0).findViewById<View>(R.id.tv_operation))
        RoomVisit.settle()
        // The subtitle entry of the operation dialog opens the fire confirmation, whose
        // second_text confirms.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.subtitle))
        val fire = RoomVisit.awaitPopup(FireDialog::class.java)
        tap(fire.findViewById<View>(R.id.second_text))

        waitFor { hosts.listView.adapter!!.itemCount == 0 }
        // With the only host gone, the page swaps its list for the empty view.
        assertEquals(View.VISIBLE, hosts.emptyView.visibility)
    }

    @Test
    fun theOwnerAddsAFriendAsManagerAndTheManagersListShowsThem() {
        val friend = user("13800138052", "小林")
        asMe("/user/user/follow/add?remoteId=$friend")
        // Each follows the other before the picker opens, which is what puts 小林 among the people
        // offered.
        MineScreens.post("/user/user/follow/add?remoteId=$me", tokenOf("13800138052"))
        val screen = manage()
        tap(TabPagerBinding4.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).tabLayout.getTabAt(1)!!.view)
        val managers = collaborators(screen, 1)
        waitFor { managers.titleButton.isShown }

        tap(managers.titleButton)
        // The titleButton of the managers page starts SelectPeopleActivity, built here from the
        // recorded intent.
        val pick = Robolectric.buildActivity(SelectPeopleActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val friends = SearchFilterBinding.bind(pick.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).viewWhereView
        waitFor { friends.findViewHolderForAdapterPosition(0) != null }
        tap(row(friends, 0))
        waitFor { SignedInUser.findInDialogs("确定")?.isShown == true }
        // Confirming the dialog adds the picked friend as manager, and the managers page then
        // lists them.
        tap(SignedInUser.findInDialogs("确定")!!)

        waitFor { managers.listView.findViewHolderForAdapterPosition(0) != null }
        assertEquals("小林", text(row(managers.listView, 0), R.id.tv_user_name))
        assertEquals("ID：$friend", text(row(managers.listView, 0), R.id.tv_user_id))
    }

    @Test
    fun aUserTakenOffTheBlacklistIsNotListedWhenItOpensAgain() {
        val first = user("13800138061", "阿木")
        val second = user("13800138062", "阿林")
        asMe("/chatroom/blacklist/addBlacklist?roomId=$roomId&userId=$first")
        asMe("/chatroom/blacklist/addBlacklist?roomId=$roomId&userId=$second")
        // Each call opens a fresh manager screen and popup, so the second list is read from the
        // server, not from the first adapter's local state.
        fun blacklist(): RecyclerView {
            tap(TabPagerBinding4.bind(manage().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).textShape)
            return RecyclerListBinding2.bind(RoomVisit.awaitPopup(RoomBlackListViewNew::class.java).popupImplView).recyclerView
        }
        // Names come from the adapter's allItem, covering all loaded entries rather than only
        // bound rows.
        fun names(list: RecyclerView) = (list.adapter as RoomBlackListAdapter).allItem.map { it.userName }
        val list = blacklist()
        // Both users are listed in the order they were blacklisted.
        waitFor { names(list) == listOf("阿木", "阿林") }
        assertEquals("阿木", text(row(list, 0), R.id.tv_room_black_name))

        tap(row(list, 0).findViewById<View>(R.id.tv_room_black_remove))
        // The first list drops 阿木 locally once removed.
        waitFor { names(list) == listOf("阿林") }
        val again = blacklist()

        waitFor { names(again).isNotEmpty() }
        // After the reopened list has names, settling lets any pending answer land before the
        // single-name check.
        SignedInUser.settle()
        assertEquals(listOf("阿林"), names(again))
        // This list writes ID with an ASCII colon.
        assertEquals("ID:$second", text(row(again, 0), R.id.tv_room_black_id))
    }

    @Test
    fun theTagChooserShowsTheRoomsTypeAndThePickedOneOnceConfirmed() {
        // The types the server holds rooms of: 闲聊 (another room too) and KTV.
        BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        // Rooms of two types exist on the server, so the chooser offers exactly two, which is what
        // chooser() waits for.
        BackendServer.addRoom("K歌房", RoomType.ROOM_TYPE_KTV.id.toLong(), RoomType.ROOM_TYPE_KTV.roomName)
        val screen = manage()
        fun chooser(): DialogButtonsBinding {
            tap(screen.findViewById<View>(R.id.tvEditTag))
            val chooser = DialogButtonsBinding.bind(RoomVisit.awaitPopup(EditTagPopupView::class.java).popupImplView)
            waitFor { chooser.firstList.adapter?.itemCount == 2 }
            return chooser
        }
        // The types shown chosen: their word in the chosen colour.
        fun chosen(types: RecyclerView) = (0..1).map { row(types, it).findViewById<TextView>(R.id.tvRoomTag) }
            .filter { it.currentTextColor == screen.getColor(R.color.tagSelectedText) }.map { it.text.toString() }
        val first = chooser()
        // At first only the room's own chat type is chosen.
        assertEquals(listOf(RoomType.ROOM_TYPE_CHAT.roomName), chosen(first.firstList))

        // Row 1 is the KTV type; confirming saves it for the room.
        tap(row(first.firstList, 1))
        tap(first.confirmButton)
        RoomVisit.settle()
        // The tag control takes one tap in 500 ms (wall clock).
        Thread.sleep(500)
        val again = chooser()

        // The reopened chooser reads the room's type anew and shows only KTV chosen.
        waitFor { chosen(again.firstList) == listOf(RoomType.ROOM_TYPE_KTV.roomName) }
        assertEquals(listOf(RoomType.ROOM_TYPE_KTV.roomName), chosen(again.firstList))
    }
}
