package app.ktv

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoomPanelBinding
import app.constants.RoomType
import app.gameroom.KtvRoomFragment
import backend.BackendServer
import backend.row
import backend.tap
import backend.type
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.entity.NewSongEntity
import com.melnovel.common.event.KtvChooseSongEvent
import com.melnovel.home.SignedInUser
import com.melnovel.room.fgm.ktv.PopKtvDialog
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * KTV song request: the room's singer opens the song list with the singer panel of the KTV room, a typed song
 * name is searched on the server, and tapping a found song's request button asks the room to play it.
 */
@RunWith(RobolectricTestRunner::class)
class KtvSongListFragmentTest {
    private var roomId = 0
    private val requests = ArrayList<Any>()

    class Catcher(private val into: MutableList<Any>) {
        @Subscribe fun onChoose(event: KtvChooseSongEvent) { into.add(event) }
        @Subscribe fun onSong(song: NewSongEntity) { into.add(song) }
    }

    @After
    fun tearDown() {
        RongChatRoomClient.getInstance().removeChatRoomEntry(roomId.toString(), "signTargetInfo", null)
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun aSongFoundByItsTypedNameIsRequestedForTheRoom() {
        val me = SignedInUser("13800138126", "小歌手")
        val searches = RoomVisit.record("chatroom/chatroom/selectSongInfo",
            listOf(mapOf("songCode" to 6625, "songName" to "晴天", "singer" to "周杰伦")))
        val owned = BackendServer.addRoom("周五K歌夜", RoomType.ROOM_TYPE_KTV.id.toLong(), RoomType.ROOM_TYPE_KTV.roomName)
        owned["ownerId"] = BackendServer.addUser("13800138127", "主持")
        roomId = (owned["roomId"] as Number).toInt()
        RoomVisit.prepare()
        val screen = RoomVisit.enter(roomId)
        val room = screen.supportFragmentManager.fragments.filterIsInstance<KtvRoomFragment>().single()
        RoomVisit.settle() // the room makes its sign panel a second after it opens
        // The server seats this user as the room's singer (the room's key-value), then the owner takes the host seat
        // from their app.
        RongChatRoomClient.getInstance().setChatRoomEntry(roomId.toString(), "signTargetInfo", """{"userId":${me.userId},"name":"小歌手"}""", null)
        me.post("/chatroom/chatroom/hostOnMic?roomId=$roomId", me.signIn("13800138127"))
        RoomVisit.settle()

        val catcher = Catcher(requests)
        EventBus.getDefault().register(catcher)
        try {
            tap(RoomPanelBinding.bind(room.requireView()).panelLayout)
            val dialog = RoomVisit.awaitPopup(PopKtvDialog::class.java)
            var input: EditText? = null
            waitFor { input = dialog.findViewById(R.id.search_input); input?.isShown == true }
            type(input!!, "晴天")
            input!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val results = dialog.findViewById<RecyclerView>(R.id.result_list)
            waitFor { results.findViewHolderForAdapterPosition(0) != null }

            assertEquals("晴天", searches.single()["searchKey"])
            assertEquals(View.VISIBLE, results.visibility)
            val song = row(results, 0)
            assertEquals("晴天", song.findViewById<TextView>(R.id.songName).text.toString())
            assertEquals("点歌", song.findViewById<TextView>(R.id.chooseText).text.toString())

            tap(song.findViewById(R.id.chooseLayout))
            waitFor { requests.size >= 2 }

            // The room's song list is opened without the selected-songs tab, so its choice carries no selected song.
            val choose = requests[0] as KtvChooseSongEvent
            assertFalse(choose.hasSelectedSong)
            assertEquals(6625L, choose.songCode)
            assertEquals(6625L, (requests[1] as NewSongEntity).songCode)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }
}
