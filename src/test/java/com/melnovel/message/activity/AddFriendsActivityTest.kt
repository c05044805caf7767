package com.melnovel.message.activity

import backend.row
import backend.tap
import backend.type
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FriendAdapter
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a friend by ID (job 58): the typed ID finds the user on the server and a tap opens a chat with it. */
@RunWith(RobolectricTestRunner::class)
class AddFriendsActivityTest {
    private var friendId = 0L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        MmkvStore.putString("_SERVER_HOST", TestBackend.start())
        BackendServer.addUser("13800138051", "阿甲")
        friendId = BackendServer.addUser("13800138052", "小乙")
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun typingAnIdFindsThatUserAndATapOnTheRowOpensAChatWithIt() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterManager.getInstance().build("/module_message/AddFriendsActivity").navigation(caller)
        val screen = Robolectric.buildActivity(AddFriendsActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()

        type(screen.findViewById<EditText>(R.id.resIdSearchInput), friendId.toString())
        tap(screen.findViewById<TextView>(R.id.resIdLabelText))
        val list = screen.findViewById<RecyclerView>(R.id.resIdRecyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter as FriendAdapter).getAllItem().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("小乙"), (list.adapter as FriendAdapter).getAllItem().map { it.userName })
        assertEquals(View.VISIBLE, list.visibility)

        tap(row(list, 0))
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(friendId.toString(), chat.getStringExtra("targetId"))
        assertEquals("private", chat.getStringExtra("ConversationType"))
    }
}
