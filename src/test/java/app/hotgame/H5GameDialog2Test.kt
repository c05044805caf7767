package app.hotgame

import android.widget.TextView
import app.constants.RoomType
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Game-hall H5 games: the host's play switch (the room's mic button, then 玩法切换 and the game hall) lists
 * the partner's games asked for the hall's company, and the tapped game is the one the room is switched to, after
 * which the hall closes.
 */
@RunWith(RobolectricTestRunner::class)
class H5GameDialog2Test {

    @After
    fun stopServer() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun theHallsGamesAreListedAndTheTappedOneIsHandedOn() {
        val host = SignedInUser("13800138135", "主持")
        val queries = RoomVisit.record("wallet/sooFun/queryCompanyGameList",
            listOf(mapOf("appId" to "a1", "appName" to "飞刀", "icon" to ""), mapOf("appId" to "a2", "appName" to "台球", "icon" to "")))
        val switches = RoomVisit.record("chatroom/chatroom/switchPlay", null)
        val room = BackendServer.addRoom("午后闲聊", RoomType.ROOM_TYPE_CHAT.id.toLong(), "闲聊")
        room["ownerId"] = host.userId
        // A game hall room elsewhere, so the play switch offers the game hall.
        BackendServer.addRoom("游戏大厅", RoomType.ROOM_TYPE_SOO_FUN.id.toLong(), RoomType.ROOM_TYPE_SOO_FUN.roomName)
        RoomVisit.prepare()
        val screen = RoomVisit.enter((room["roomId"] as Number).toInt())

        tap(RoomActivity.getBinding(screen).ivMic)
        RoomVisit.tapText("玩法切换")
        RoomVisit.tapText(RoomType.ROOM_TYPE_SOO_FUN.roomName)
        var hall: H5GameDialog2? = null
        waitFor {
            hall = screen.supportFragmentManager.findFragmentByTag("H5GameDialog2") as H5GameDialog2?
            hall?.view != null && hall!!.viewBinding.recyclerView.adapter?.itemCount == 2
        }
        val games = hall!!.viewBinding.recyclerView

        assertEquals(listOf(mapOf("companyId" to "900000000000000001")), queries.toList())
        val second = row(games, 1)
        assertEquals("台球", second.findViewById<TextView>(R.id.tvAppName).text.toString())
        tap(second)
        RoomVisit.tapText("确定")
        // The hall closes once the server's answer has landed.
        waitFor { screen.supportFragmentManager.findFragmentByTag("H5GameDialog2") == null }
        assertEquals(listOf("a2"), switches.map { it["sooFunGameId"] })
    }
}
