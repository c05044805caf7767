package app.gameroom

import app.constants.RoomType
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import game.list.GameListDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * SUD games: in a SUD game room the host's play switch (the room's mic button, then 玩法切换 and 游戏) opens
 * the game list instead of switching the room's play. The games of the list come from the game SDK, whose stand-in
 * has no game service: no game can be picked, so the test stops at the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class GameRoomTest {
    private var screen: RoomActivity? = null

    @After
    fun close() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun theHostsPlaySwitchOpensTheGameList() {
        val host = SignedInUser("13800138134", "游戏主持")
        val switches = RoomVisit.record("chatroom/chatroom/switchPlay", null)
        val room = BackendServer.addRoom("一起玩", RoomType.ROOM_TYPE_SUD_GAME.id.toLong(), RoomType.ROOM_TYPE_SUD_GAME.roomName)
        room["ownerId"] = host.userId
        RoomVisit.prepare()
        screen = RoomVisit.enter((room["roomId"] as Number).toInt())
        assertTrue(screen!!.supportFragmentManager.fragments.any { it is GameRoomFragment })

        tap(RoomActivity.getBinding(screen!!).ivMic)
        RoomVisit.tapText("玩法切换")
        RoomVisit.tapText(RoomType.ROOM_TYPE_SUD_GAME.roomName)
        var list: GameListDialog? = null
        waitFor {
            list = screen!!.supportFragmentManager.findFragmentByTag("GameListDialog") as GameListDialog?
            list?.view != null
        }

        assertTrue(list!!.dialog!!.isShowing)
        assertEquals(0, switches.size)
    }
}
