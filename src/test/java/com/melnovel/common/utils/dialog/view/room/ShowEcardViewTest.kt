/*
 * Tests a greeting card sent to the user inside a room. A backend handler records each receipt as
 * "id/flag". A room message from a second member, addressed to the user, carries card id 808 and a
 * receive flag of 0. The popup shows the card name, and the test ticks its checkbox and taps its
 * confirm text. It then waits for the receipt, expecting flag 1 and a closed popup.
 */
package com.melnovel.common.utils.dialog.view.room

import android.os.Looper
import app.binding4.CheckItemBinding
import app.constants.RoomMsgType
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.melnovel.room.RoomVisit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/**
 * Greeting cards in a room: a card another member sends to the user pops up in the room; signed for with
 * the "auto-accept" choice, the receipt goes to the server and the card closes.
 */
@RunWith(RobolectricTestRunner::class)
class ShowEcardViewTest {
    private lateinit var visit: RoomVisit
    /**
     * Synchronized because the backend handler adds to it while the test's wait loop reads it.
     */
    private val receipts = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        visit = RoomVisit("13800138061", "小满")
        // Records the receipt's id and flag from the request and returns no data.
        BackendServer.on("wallet/ecard/confirmReceive") { call -> receipts.add(call.s("id") + "/" + call.s("dfReceiveFlag")); null }
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun aCardAnotherMemberSendsTheUserPopsUpAndIsSignedForWithAutoAcceptOnTheServer() {
        val sender = visit.member("13800138062", "Tom")
        visit.enter()

        // The card is addressed to this user through remoteId and sent as the second member; its
        // own receive flag is 0.
        visit.sendAs(sender, "{\"msgType\":${RoomMsgType.MSG_SendECard.code},\"id\":808,\"sendId\":$sender,\"sendName\":\"Tom\"," +
            "\"remoteId\":${visit.userId},\"ecardName\":\"生日贺卡\",\"dfReceiveFlag\":0}")
        val popup = visit.popup(ShowEcardView::class.java)
        val card = CheckItemBinding.bind(popup.popupImplView)
        // Gives the popup one second of looper time to fill in the card before its name is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("生日贺卡", card.nameTv.text.toString())
        tap(card.dataCb)
        tap(card.subTv)
        waitFor(50) { receipts.isNotEmpty() }

        // The id comes from the message. The flag is 1 because the checkbox was ticked, even
        // though the message carried 0.
        assertEquals(listOf("808/1"), receipts)
        assertTrue(popup.isDismiss)
    }
}
