package com.melnovel.room

import android.view.View
import android.widget.TextView
import app.constants.RoomMsgType
import backend.tap
import com.MelnoVel.app.R
import com.melnovel.common.utils.dialog.view.room.InviteOnMicDialogView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member invites the user onto a seat: the room asks the user, whose yes puts them on the seat. */
@RunWith(RobolectricTestRunner::class)
class InviteOnMicTest {
    private lateinit var visit: RoomVisit

    @Before
    fun setUp() {
        visit = RoomVisit("13800138091", "小满")
    }

    @After
    fun tearDown() {
        visit.close()
    }

    @Test
    fun anInviteTakenPutsTheUserOnTheSeat() {
        val host = visit.member("13800138092", "Tom")
        // The host invites the user from their app; the server tells the user in the room.
        visit.post("/chatroom/chatroom/invitationUserOnMic?roomId=${visit.roomId}&userId=${visit.userId}", host)
        val screen = visit.enter()

        visit.sendAs(host, "{\"msgType\":${RoomMsgType.INVITE_USER_ONMAI.code},\"userId\":${visit.userId}," +
            "\"UserData\":{\"userId\":$host,\"name\":\"Tom\",\"photo\":\"\"}}")
        tap(visit.popup(InviteOnMicDialogView::class.java).findViewById<View>(R.id.cd))
        val seat = visit.firstSeat(screen, visit.userId)

        assertEquals("小满", seat.findViewById<TextView>(R.id.tv_guest_name).text.toString())
    }
}
