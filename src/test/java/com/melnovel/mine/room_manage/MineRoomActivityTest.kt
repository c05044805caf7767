package com.melnovel.mine.room_manage

import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomListFragment
import app.room.RoomCollaboratorFragment
import app.ui.binding.EmptyListBinding
import app.ui.binding.RecyclerEmptyBinding
import app.ui.binding.SearchFilterBinding
import app.ui.binding.TabPagerBinding4
import app.ui.binding.TabPagerBinding2
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.home.SignedInUser
import com.melnovel.mine.activity.SelectPeopleActivity
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * My rooms (job 93) lists the rooms the server holds for me and opens a room's management; there a manager renames
 * the room (job 95), sets a host's revenue share (job 96) and adds a friend as the room's manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MineRoomActivityTest {
    private lateinit var server: HttpServer
    private val bodies = ArrayList<Pair<String, JsonObject>>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
            synchronized(bodies) { bodies.add(path to body) }
            val data = when (path) {
                "/chatroom/chatroom/queryMyRoomList" ->
                    if (body["roomType"].asInt == 0) """[{"roomId":501,"name":"星光茶话会","announcement":"欢迎来聊天","coverImage":"https://cdn.example/c.png",""" +
                        """"gameId":100003,"heat":12,"attentionCount":3,"isOpen":1,"pwRoomType":0}]""" else "[]"
                "/chatroom/chatroom/queryRoomManage" -> "true"
                "/chatroom/chatroom/queryRoomCollaborator" ->
                    if (body["type"].asInt == 1) """[{"id":1,"roomId":501,"userId":10000041,"shareRatio":30,"status":1,"type":1,""" +
                        """"collaboratorUserBaseVO":{"name":"阿杰","photo":"","userId":10000041,"todayEarnings":12.5,"todayPresidedTime":30}}]""" else "[]"
                "/user/user/friend/list" -> """[{"userId":10000052,"remoteId":10000052,"userName":"小雨","photo":""}]"""
                "/user/user/friend/num" -> """{"friendCount":1,"followCount":0,"fansCount":0}"""
                else -> "null"
            }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"修改成功","data":$data}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        // The xUtils requests read the host the program's start stores.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun sent(path: String) = synchronized(bodies) { bodies.filter { it.first == path }.map { it.second } }

    @Test
    fun theCreatedTabListsMyRoomsAndManagingOneOpensItsManagement() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MineRoomActivity").navigation(caller)
        val screen = Robolectric.buildActivity(MineRoomActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val tabs = TabPagerBinding2.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val created = (tabs.viewPager.adapter as FragmentTabAdapter).getItem(0) as RoomListFragment
        val list = EmptyListBinding.bind(created.requireView()).recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }

        assertEquals(listOf("我创建的", "我主持的", "我管理的", "我关注的"), (0 until tabs.tabLayout.tabCount).map { tabs.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(true, sent("/chatroom/chatroom/queryMyRoomList").any { it["roomType"].asInt == 0 })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星光茶话会", row.findViewById<TextView>(R.id.tv_room_name).text.toString())
        assertEquals("ID：501", row.findViewById<TextView>(R.id.tv_room_id).text.toString())
        assertEquals(View.GONE, EmptyListBinding.bind(created.requireView()).emptyView.visibility)

        tap(row.findViewById<View>(R.id.btn_manage_room))
        val manage = shadowOf(screen).nextStartedActivity
        assertEquals(RoomManagerActivity::class.java.name, manage.component!!.className)
        assertEquals(501, manage.getIntExtra("roomId", 0))
        assertEquals("星光茶话会", manage.getStringExtra("roomName"))
        assertEquals(true, manage.getBooleanExtra("isCreator", false))
        assertEquals(100003, manage.getIntExtra("gameId", 0))
    }

    @Test
    fun aManagerRenamesTheRoomAndTheServerReceivesTheNewName() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManagerActivity.launch(caller, "星光茶话会", 501, true, "欢迎来聊天", "https://cdn.example/c.png", 100003)
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val modify = screen.findViewById<View>(R.id.tvModifyName)
        val roomId = screen.findViewById<TextView>(R.id.tvRoomId)
        waitFor { roomId.text.toString() == "ID：501" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.linear_layout).visibility)

        tap(modify)
        // The popup sets its buttons' listeners once its show animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input_dialog_input_edit), "午夜电台")
        tap(dialog.findViewById<View>(R.id.input_dialog_hint_text))
        waitFor { sent("/chatroom/chatroom/modifyRoom").isNotEmpty() }

        val change = sent("/chatroom/chatroom/modifyRoom").single()
        assertEquals(501, change["roomId"].asInt)
        assertEquals("午夜电台", change["name"].asString)
        assertEquals(501, sent("/chatroom/chatroom/queryRoomManage").single()["roomId"].asInt)
    }

    @Test
    fun theOwnerRaisesAHostsRevenueShareAndTheServerReceivesIt() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManagerActivity.launch(caller, "星光茶话会", 501, true, "欢迎来聊天", "https://cdn.example/c.png", 100003)
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val pager = TabPagerBinding4.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).viewPager
        fun hosts(): RecyclerView? = (pager.adapter as FragmentTabAdapter?)?.getItem(0)?.view?.let { RecyclerEmptyBinding.bind(it).listView }
        waitFor { hosts()?.findViewHolderForAdapterPosition(0) != null }
        val row = hosts()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("阿杰", row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("分成比例  主持人30%", row.findViewById<TextView>(R.id.tv_share_ratio).text.toString())

        tap(row.findViewById<View>(R.id.tv_operation))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.value))
        val divide = Robolectric.buildActivity(DivideSetActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tap(divide.findViewById<View>(R.id.navigation_button))
        tap(divide.findViewById<View>(R.id.navigation_button))
        assertEquals("40%", divide.findViewById<TextView>(R.id.bar_title_text).text.toString())
        fun hostLoads() = sent("/chatroom/chatroom/queryRoomCollaborator").count { it["type"].asInt == 1 }
        val loadsBefore = hostLoads()
        tap(divide.findViewById<View>(R.id.bar_action_button))
        waitFor { hostLoads() > loadsBefore }

        val split = sent("/chatroom/chatroom/saveOrModifyRoomCollaborator").single()
        assertEquals(listOf(501, 10000041, 40, 2, 1), listOf("roomId", "userId", "shareRatio", "operationType", "type").map { split[it].asInt })
        assertEquals(true, divide.isFinishing)
        // The hosts list asks the server again once the share is saved.
        assertTrue(hostLoads() > loadsBefore)
    }

    @Test
    fun theOwnerAddsAFriendAsManagerAndTheServerReceivesItForTheRoom() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManagerActivity.launch(caller, "星光茶话会", 501, true, "欢迎来聊天", "https://cdn.example/c.png", 100003)
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val tabs = TabPagerBinding4.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        tap(tabs.tabLayout.getTabAt(1)!!.view)
        fun managers(): View? = (tabs.viewPager.adapter as FragmentTabAdapter?)?.getItem(1)?.view
        waitFor { managers()?.let { RecyclerEmptyBinding.bind(it).titleButton.isShown } == true }

        tap(RecyclerEmptyBinding.bind(managers()!!).titleButton)
        val pick = Robolectric.buildActivity(SelectPeopleActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val friends = SearchFilterBinding.bind(pick.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).viewWhereView
        waitFor { friends.findViewHolderForAdapterPosition(0) != null }
        tap(row(friends, 0))
        waitFor { SignedInUser.findInDialogs("确定")?.isShown == true }
        tap(SignedInUser.findInDialogs("确定")!!)
        waitFor { sent("/chatroom/chatroom/saveOrModifyRoomCollaborator").isNotEmpty() }

        val added = sent("/chatroom/chatroom/saveOrModifyRoomCollaborator").single()
        assertEquals(listOf(501, 10000052, 1, 2), listOf("roomId", "userId", "operationType", "type").map { added[it].asInt })
    }
}
