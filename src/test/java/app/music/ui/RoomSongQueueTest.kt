package app.music.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DualRecyclerBinding
import app.binding3.EmptyListBinding
import app.constants.RoomType
import app.song.adapter.SongListAdapter
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A KTV room's song queue, on the pages of the room's song sheet (the song types' page and the
 * chosen songs' page; the sheet that holds them is not in the program): songs chosen from the catalogue queue up for
 * the room, a topped one goes next after the song sung, a cut one leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomSongQueueTest {

    @After
    fun close() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /** Shows the page on a screen of its own, as the song sheet does, and answers its list. */
    private fun show(page: Fragment, list: (View) -> RecyclerView): RecyclerView {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return list(page.requireView())
    }

    @Test
    fun chosenSongsQueueForTheRoomWhereOneIsToppedAndOneCut() {
        SignedInUser("13800138451", "麦霸")
        // The song catalogue the operators configure.
        BackendServer.on("chatroom/chatroom/ktvSongCategory") { listOf(mapOf("hotName" to "热歌", "hotType" to 1, "chooseImgUrl" to "", "imgUrl" to "")) }
        BackendServer.on("chatroom/chatroom/selectSongInfo") {
            listOf(6625, 6626, 6627).map { mapOf("songCode" to it, "songName" to "歌$it", "singer" to "周杰伦") }
        }
        RoomVisit.enterNew("K歌之王", RoomType.ROOM_TYPE_KTV)

        val catalogue = show(SongCategoryFragment()) { DualRecyclerBinding.bind(it).recyclerViewOne }
        for (i in 0..2) {
            waitFor(50) { catalogue.findViewHolderForAdapterPosition(i) != null }
            tap(row(catalogue, i).findViewById(R.id.tvAdd))
            waitFor(50) { row(catalogue, i).findViewById<TextView>(R.id.tvAdd).text.toString() == "已点" }
        }

        val page = RoomSongFragment(true, true)
        val queue = show(page) { EmptyListBinding.bind(it).recyclerView }
        val codes = { (queue.adapter as SongListAdapter).allItem.map { it.songCode } }
        page.loadSongs()
        waitFor(50) { codes() == listOf(6625L, 6626L, 6627L) }
        tap(row(queue, 2).findViewById(R.id.ivTop))
        waitFor(50) { codes() == listOf(6625L, 6627L, 6626L) }
        tap(row(queue, 2).findViewById(R.id.ivDelete))
        waitFor(50) { codes() == listOf(6625L, 6627L) }

        assertEquals(listOf(6625L, 6627L), codes())
        assertEquals("麦霸", row(queue, 1).findViewById<TextView>(R.id.tv_sing_name).text.toString())
    }
}
