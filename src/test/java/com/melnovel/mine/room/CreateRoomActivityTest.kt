package com.melnovel.mine.room

import backend.tap
import backend.type
import backend.waitFor
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.room.RoomListFragment
import app.ui.binding.EmptyListBinding
import app.ui.binding.LinearListBinding
import app.ui.binding.TabPagerBinding2
import backend.TestBackend
import com.MelnoVel.app.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.utils.MmkvStore
import core.AppContextHolder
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Creating a voice room from my rooms (job 94): cover, name, announcement and play type go to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CreateRoomActivityTest {
    /** The gallery the system picker reads the chosen cover from: it tells the picture's type. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val cover = Uri.parse("content://test.gallery/cover.png")
    private lateinit var server: HttpServer
    private val bodies = ArrayList<Pair<String, JsonObject>>()

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(bodies) { bodies.add(path to if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()) }
            val data = when (path) {
                "/chatroom/chatroom/queryMyRoomList" -> "[]"
                "/user/user/userbase/queryAuthentication" -> """{"userId":10000007,"realName":"张三"}"""
                "/chatroom/chatroom/checkCreateRoom" -> """{"enable":true,"reason":""}"""
                "/user/ali/oss/getToken" -> """{"accessKeyId":"id","accessKeySecret":"secret","securityToken":"token"}"""
                "/chatroom/chatroom/queryRoomGame" -> """[{"icon":"","name":"闲聊","gameId":100003,"gameSecondVOS":[]},{"icon":"","name":"K歌","gameId":100009,"gameSecondVOS":[]}]"""
                "/chatroom/chatroom/queryRoomGameSecond" -> """[{"icon":"","name":"闲聊","gameId":100003,"gameSecondId":7,"secondName":"交友"}]"""
                else -> "null"
            }
            TestBackend.json(exchange, """{"code":200,"success":true,"msg":"","data":$data}""".toByteArray())
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        MmkvStore.putString("userInfo", """{"userId":10000007,"nickname":"小雨"}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(cover, ByteArrayInputStream(png.toByteArray()))
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun sent(path: String) = synchronized(bodies) { bodies.filter { it.first == path }.map { it.second } }

    @Test
    fun withNoRoomYetCreateNowOpensTheFormAndTheServerReceivesTheFilledInRoom() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MineRoomActivity").navigation(caller)
        val rooms = Robolectric.buildActivity(com.melnovel.mine.room_manage.MineRoomActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val tabs = TabPagerBinding2.bind(rooms.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val created = (tabs.viewPager.adapter as FragmentTabAdapter).getItem(0) as RoomListFragment
        val empty = EmptyListBinding.bind(created.requireView()).emptyView
        waitFor { sent("/chatroom/chatroom/queryMyRoomList").isNotEmpty() }
        val createNow = empty.getChildAt(2) as TextView
        assertEquals("立即创建", createNow.text.toString())
        tap(createNow)
        waitFor { sent("/chatroom/chatroom/checkCreateRoom").isNotEmpty() && shadowOf(rooms).peekNextStartedActivity() != null }
        val next = shadowOf(rooms).nextStartedActivity
        assertEquals(CreateRoomActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(CreateRoomActivity::class.java, next).setup().get()
        val form = LinearListBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { form.itemList.findViewHolderForAdapterPosition(1) != null && sent("/user/ali/oss/getToken").isNotEmpty() }
        Thread.sleep(200)
        idle()

        // The cover: the album button of the picker dialog, then the picture the gallery hands back.
        tap(form.iconImage)
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOne))
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(cover))
        idle()
        val uploads = File(screen.filesDir, "oss/app-client-img")
        waitFor { (uploads.list()?.size ?: 0) > 0 }
        Thread.sleep(200)
        idle()

        // The play type: 闲聊, whose first tag is preselected.
        tap(form.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { sent("/chatroom/chatroom/queryRoomGameSecond").isNotEmpty() && form.listView.adapter!!.itemCount > 0 }
        type(form.nameInput, "周末夜话")
        type(form.valueInput, "欢迎大家来聊天")
        Thread.sleep(600)
        tap(form.submitButton)
        waitFor { sent("/chatroom/chatroom/createRoom").isNotEmpty() }

        val room = sent("/chatroom/chatroom/createRoom").single()
        assertEquals("周末夜话", room["name"].asString)
        assertEquals("欢迎大家来聊天", room["announcement"].asString)
        assertEquals(100003, room["gameId"].asInt)
        assertEquals(7, room["gameSecondId"].asInt)
        val cover = room["coverImage"].asString
        assertTrue(cover, cover.startsWith("https://app-client-img.oss-cn-hangzhou.aliyuncs.com/") && cover.endsWith(".png"))
        assertTrue(File(uploads, cover.substringAfterLast('/')).exists())
        // The created room closes the form and my rooms asks for its list again.
        waitFor { sent("/chatroom/chatroom/queryMyRoomList").count { it["roomType"].asInt == 0 } == 2 }
        assertTrue(screen.isFinishing)
        assertEquals(2, sent("/chatroom/chatroom/queryMyRoomList").count { it["roomType"].asInt == 0 })
    }
}
