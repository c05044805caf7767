package com.melnovel.room

import android.view.View
import app.constants.RoomMsgType
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.common.utils.dialog.view.room.InviteOnMicDialogView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** A member invites the user onto a seat (job 111): the room asks the user, whose yes puts them on the mic on the server. */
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
    fun anInviteTakenAsksTheServerToPutTheUserOnTheMic() {
        val onMic = Collections.synchronizedList(ArrayList<String>())
        BackendServer.on("chatroom/chatroom/userOnMic") { call -> onMic.add(call.s("roomId") + "/" + call.myId()); null }
        val host = visit.member("13800138092", "Tom")
        visit.enter()

        visit.sendAs(host, "{\"msgType\":${RoomMsgType.INVITE_USER_ONMAI.code},\"userId\":${visit.userId}," +
            "\"UserData\":{\"userId\":$host,\"name\":\"Tom\",\"photo\":\"\"}}")
        tap(visit.popup(InviteOnMicDialogView::class.java).findViewById<View>(R.id.cd))
        waitFor(50) { onMic.isNotEmpty() }

        assertEquals(listOf("${visit.roomId}/${visit.userId}"), onMic)
    }
}
