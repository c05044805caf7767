package com.melnovel.app.room

import android.content.Intent
import app.constants.RoomType
import app.gameroom.KtvRoomFragment
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.home.SignedInUser
import com.melnovel.mine.room_manage.view.ModifyRoomBgDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host controls of the room's mic button: a user the owner made the room's manager gets them, and their play switch
 * turns the room into the type picked, which the room screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HostControlsTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun aUserTheOwnerMadeManagerGetsTheHostControls() {
        val manager = SignedInUser("13800138111", "小管")
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        val roomId = (room["roomId"] as Number).toInt()
        room["ownerId"] = BackendServer.addUser("13800138112", "房主")
        // The owner adds the user as the room's manager from their own app.
        manager.post("/chatroom/chatroom/saveOrModifyRoomCollaborator?roomId=$roomId&operationType=1&type=2&userId=${manager.userId}",
            manager.signIn("13800138112"))
        RoomVisit.prepare()
        val screen = RoomVisit.enter(roomId)

        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("房间背景")
        assertTrue(RoomVisit.awaitPopup(ModifyRoomBgDialog::class.java).isShow)
    }

    @Test
    fun theHostsPlaySwitchTurnsTheRoomIntoTheTypePicked() {
        val host = SignedInUser("13800138113", "主持")
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), RoomType.ROOM_TYPE_CHAT.roomName)
        room["ownerId"] = host.userId
        // A KTV room elsewhere, so the play switch offers KTV.
        BackendServer.addRoom("K歌房", RoomType.ROOM_TYPE_KTV.id.toLong(), RoomType.ROOM_TYPE_KTV.roomName)
        RoomVisit.prepare()
        val screen = RoomVisit.enter((room["roomId"] as Number).toInt())

        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("玩法切换")
        RoomVisit.tapText(RoomType.ROOM_TYPE_KTV.roomName)
        // The room asks for its screen again, which is on top (singleTop): it gets the room as a new Intent.
        var shown: Intent? = null
        waitFor {
            shown = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == RoomActivity::class.java.name }
            shown != null
        }
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onNewIntent", ClassParameter.from(Intent::class.java, shown))
        RoomVisit.settle()

        assertTrue(screen.supportFragmentManager.fragments.any { it is KtvRoomFragment })
    }
}
