/*
 * Robolectric tests that sign a user in before each test, open the main screen on tab 2 and drive
 * its controls. They check started intents and adapter contents rather than drawn output. An
 * activity started by a tap is read from the shadow's next started intent and then built and set
 * up by hand from that intent. SignedInUser.stop runs after every test.
 */
package app.friends2

import backend.row
import backend.tap
import backend.type
import backend.waitFor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FriendAdapter
import app.adapter.ReportUserAdapter
import backend.BackendServer
import com.MelnoVel.app.R
import com.melnovel.home.SignedInUser
import com.melnovel.message.activity.AddFriendsActivity
import com.melnovel.message.activity.NoticeActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messages tab's own entries: its notices, adding a friend by ID and the names its chats show. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabEntriesTest {
    @Before
    fun signIn() {
        SignedInUser("13800138051", "阿甲")
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun theNoticesControlOpensTheListOfNoticeKinds() {
        val main = SignedInUser.openMainTab(2)
        tap(main.findViewById<View>(R.id.gotoNotice))
        // nextStartedActivity returns the intent the tap started. If no activity was started it is
        // null, and the test fails at the component access.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(NoticeActivity::class.java, started).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The notice list must show exactly these five kinds, in this order.
        assertEquals(listOf("系统通知", "互动通知", "钱包通知", "邀请通知", "贺卡通知"), (list.adapter as ReportUserAdapter).getAllItem().map { it.name })
    }

    @Test
    fun typingAnIdFindsThatUserAndATapOnTheRowOpensAChatWithIt() {
        val friendId = BackendServer.addUser("13800138052", "小乙")
        val main = SignedInUser.openMainTab(2)
        tap(main.findViewById<View>(R.id.addFriends))
        val screen = Robolectric.buildActivity(AddFriendsActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().visible().get()

        // The search text is the numeric user ID the backend returned when the friend was added.
        type(screen.findViewById<EditText>(R.id.resIdSearchInput), friendId.toString())
        tap(screen.findViewById<TextView>(R.id.resIdLabelText))
        val list = screen.findViewById<RecyclerView>(R.id.resIdRecyclerView)
        // The lookup result reaches the adapter after the tap returns, so the test polls until the
        // adapter has items before asserting.
        waitFor { (list.adapter as FriendAdapter).getAllItem().isNotEmpty() }
        assertEquals(listOf("小乙"), (list.adapter as FriendAdapter).getAllItem().map { it.userName })
        assertEquals(View.VISIBLE, list.visibility)

        tap(row(list, 0))
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(friendId.toString(), chat.getStringExtra("targetId"))
        assertEquals("private", chat.getStringExtra("ConversationType"))
    }

    @Test
    fun aUserLookedUpAfterANoticeAccountDoesNotTakeTheNoticeAccountsName() {
        val friendId = BackendServer.addUser("13800138053", "小丙").toString()
        SignedInUser.openMainTab(2)
        val users = RongUserInfoManager.getInstance()
        // After the tab opens, account 2501 must carry the system-notices name. The friend looked
        // up afterwards may have no entry at all, hence the safe call, but if it has one, its name
        // must differ.
        assertEquals("系统通知", users.getUserInfo("2501")!!.name)
        assertNotEquals("系统通知", users.getUserInfo(friendId)?.name)
    }
}
