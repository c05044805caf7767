/*
 * Checks room creation from the empty my-rooms list under Robolectric. Setup signs in, makes the
 * real-name check answer with a name, and adds a chat room and its second-level tag to the
 * backend. It also grants media permissions and registers a small PNG behind a content URI in a
 * test provider. The test builds each screen from the intent its caller started, then goes through
 * the form: cover through the picker, play type, name, announcement and submit. Finally it checks
 * the room's row and the extras its manage button sends.
 */
package com.melnovel.mine.room

import backend.BackendServer
import backend.row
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
import app.constants.RoomType
import app.room.RoomListFragment
import app.ui.binding.EmptyListBinding
import app.ui.binding.LinearListBinding
import app.ui.binding.TabPagerBinding2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens
import com.raltedor.arouter.core.RouterManager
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

/**
 * Creating a voice room from my rooms: a user the real-name check knows fills in cover, name, announcement and
 * play type, and my rooms list the room created, whose management opens on what was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CreateRoomActivityTest {
    /** The gallery the system picker reads the chosen cover from: it tells the picture's type. */
    class Gallery : ContentProvider() {
        /**
         * Only getType gives a real answer, so the cover reads as PNG. The picture's bytes come
         * from the stream registered on the resolver in setup, not from query.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The URI the picker's result returns and the resolver serves the PNG bytes for.
     */
    private val cover = Uri.parse("content://test.gallery/cover.png")

    @Before
    fun signIn() {
        // Every test here needs a signed-in user, so sign-in runs in @Before.
        MineScreens.signIn("13800138094", "小雨")
        // The real-name check answers verified (the stand-in's answer is not verified).
        BackendServer.on("user/user/userbase/queryAuthentication") { mapOf("realName" to "张三") }
        // A 闲聊 room the server holds, so the form offers that play type; its tags are the operators' catalogue.
        BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        BackendServer.on("chatroom/chatroom/queryRoomGameSecond") {
            // One second-level tag under the chat game, with gameSecondId 7. The form lists it as
            // the tag of that play type.
            listOf(mapOf("icon" to "", "name" to RoomType.ROOM_TYPE_CHAT.roomName, "gameId" to RoomType.ROOM_TYPE_CHAT.id, "gameSecondId" to 7, "secondName" to "交友"))
        }
        // Granted up front so the picker does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // Registers Gallery under the authority that the cover URI names.
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        // A blank 32 × 32 bitmap compressed losslessly at quality 100 gives real PNG bytes for the
        // upload.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(cover, ByteArrayInputStream(png.toByteArray()))
    }

    @After
    fun stop() {
        BackendServer.stop()
    }

    /**
     * Advances the main looper 100 ms, enough for a dialog or a result to be handled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun withNoRoomYetCreateNowOpensTheFormAndMyRoomsListTheRoomCreated() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_mine/MineRoomActivity").navigation(caller)
        val rooms = Robolectric.buildActivity(com.melnovel.mine.room_manage.MineRoomActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val tabs = TabPagerBinding2.bind(rooms.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The first tab of my rooms is the created-rooms list, and its empty view holds the create
        // button.
        val created = (tabs.viewPager.adapter as FragmentTabAdapter).getItem(0) as RoomListFragment
        val list = EmptyListBinding.bind(created.requireView())
        // The create button is the empty view's child at index 2, checked by its text.
        val createNow = list.emptyView.getChildAt(2) as TextView
        assertEquals("立即创建", createNow.text.toString())
        tap(createNow)
        // The form is started asynchronously, so the test waits until an intent has been recorded
        // before taking it.
        waitFor { shadowOf(rooms).peekNextStartedActivity() != null }
        val next = shadowOf(rooms).nextStartedActivity
        assertEquals(CreateRoomActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(CreateRoomActivity::class.java, next).setup().get()
        val form = LinearListBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { form.itemList.findViewHolderForAdapterPosition(0) != null }
        // The object storage's token comes by its own request.
        SignedInUser.settle()

        // The cover: the album button of the picker dialog, then the picture the gallery hands back.
        tap(form.iconImage)
        // The tap opens the picker dialog, and its buttonOne starts the album request for a
        // result.
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOne))
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's answer is fed back as if the user chose the cover.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(cover))
        idle()
        val uploads = File(screen.filesDir, "oss/app-client-img")
        // The upload writes a file under this directory; the URL later sent must end with that
        // file's name.
        waitFor { (uploads.list()?.size ?: 0) > 0 }
        Thread.sleep(200)
        idle()

        // The play type: 闲聊, whose first tag is preselected.
        tap(form.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        // Choosing the chat play type fills the tag list.
        waitFor { form.listView.adapter!!.itemCount > 0 }
        type(form.nameInput, "周末夜话")
        type(form.valueInput, "欢迎大家来聊天")
        Thread.sleep(600)
        tap(form.submitButton)

        // The created room closes the form, and my rooms, asked again, list it with its way in.
        waitFor { screen.isFinishing && list.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = row(list.recyclerView, 0)
        // The row shows the typed name and the button to enter the room.
        assertEquals(listOf("周末夜话", "进入房间"), listOf(R.id.tv_room_name, R.id.btn_open_room).map { row.findViewById<TextView>(it).text.toString() })
        tap(row.findViewById<View>(R.id.btn_manage_room))
        val manage = shadowOf(rooms).nextStartedActivity
        assertEquals("欢迎大家来聊天", manage.getStringExtra("announcement"))
        assertEquals(RoomType.ROOM_TYPE_CHAT.id, manage.getIntExtra("gameId", 0))
        val coverImage = manage.getStringExtra("coverImage")!!
        // The assertion message is the URL itself, so a failure shows what was sent.
        assertTrue(coverImage, coverImage.startsWith("https://app-client-img.oss-cn-hangzhou.aliyuncs.com/") && coverImage.endsWith(".png"))
        // Ties the URL to the upload: the file named by its last segment must exist in the upload
        // directory.
        assertTrue(File(uploads, coverImage.substringAfterLast('/')).exists())
    }
}
