/*
 * Enters a room as a signed-in visitor and exercises the room's message control. Before entering,
 * a friend account connects and sends the visitor a text, and then the visitor connects, so the
 * conversation list should hold one row. The test follows the started intents from the room to the
 * message sheet, and from the sheet's first row to the chat. It checks that the sheet sits at the
 * bottom and that the chat intent carries the friend's id and the dialog flag.
 */
package com.melnovel.message

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.find
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.room.RoomVisit
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Messages inside a room: the room's message control opens the conversations as a sheet, and a chat as one. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private lateinit var visit: RoomVisit

    @Before
    fun enter() {
        // Recreated before each test and closed after it.
        visit = RoomVisit("13800138063", "小鹿")
    }

    @After
    fun close() = visit.close()

    @Test
    fun theRoomsMessageControlOpensTheConversationsAndAConversationOpensAsASheet() {
        val friendId = BackendServer.addUser("13800138064", "小乙")
        // Connecting as the friend first makes the message come from the friend; reconnecting as
        // the visitor afterwards puts it in the visitor's conversations.
        RongIMClient.connect(friendId.toString(), null)
        RongIMClient.getInstance().sendMessage(Message.obtain(visit.userId.toString(), Conversation.ConversationType.PRIVATE,
            TextMessage.obtain("在房间吗")), null, null, null, null)
        RongIMClient.connect(visit.userId.toString(), null)
        val room = visit.enter()

        tap(room.findViewById<View>(R.id.ivMsg))
        val started = shadowOf(room).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, started.component!!.className)
        val sheet = Robolectric.buildActivity(MessageActivity::class.java, started).setup().visible().get()
        assertEquals(Gravity.BOTTOM, sheet.window.attributes.gravity)
        // the conversations' list, once the tabs are set up (after the control-user answer)
        var list: RecyclerView? = null
        // The fragment and its list exist only once the tabs are set up, so both are looked up
        // again on each poll until exactly one row shows.
        waitFor {
            list = sheet.supportFragmentManager.fragments.filterIsInstance<MyConversationFragment>().firstOrNull()
                ?.view?.let { find(it, RecyclerView::class.java) }
            list?.adapter?.itemCount == 1
        }

        tap(row(list!!, 0))
        val chat = shadowOf(sheet).nextStartedActivity
        assertEquals(friendId.toString(), chat.getStringExtra("targetId"))
        assertTrue(chat.getBooleanExtra("isDialog", false))
    }
}
