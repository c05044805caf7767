package app.ktv

import backend.waitFor
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.NewSongEntity
import com.melnovel.common.event.KtvChooseSongEvent
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/** KTV song request (job 126): a typed song name is searched on the server, and tapping a found song's request button asks the room to play it. */
@RunWith(RobolectricTestRunner::class)
class KtvSongListFragmentTest {
    private lateinit var server: HttpServer
    private val searches = ArrayList<String>()
    private val requests = ArrayList<Any>()

    class Catcher(private val into: MutableList<Any>) {
        @Subscribe fun onChoose(event: KtvChooseSongEvent) { into.add(event) }
        @Subscribe fun onSong(song: NewSongEntity) { into.add(song) }
    }

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/chatroom/selectSongInfo") { exchange ->
            synchronized(searches) { searches.add(URLDecoder.decode(exchange.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")) }
            answer(exchange, """{"code":200,"success":true,"msg":"","data":[{"songCode":6625,"songName":"晴天","singer":"周杰伦"}]}""")
        }
        server.createContext("/") { answer(it, """{"code":200,"success":true,"msg":"","data":[]}""") }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aSongFoundByItsTypedNameIsRequestedForTheRoom() {
        val catcher = Catcher(requests)
        EventBus.getDefault().register(catcher)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = KtvSongListFragment(true)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val input = page.requireView().findViewById<EditText>(R.id.search_input)
            input.setText("晴天")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val results = page.requireView().findViewById<RecyclerView>(R.id.result_list)
            waitFor { results.findViewHolderForAdapterPosition(0) != null }

            assertTrue(searches.single(), searches.single().contains("searchKey=晴天"))
            assertEquals(View.VISIBLE, results.visibility)
            val row = results.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("晴天", row.findViewById<TextView>(R.id.songName).text.toString())
            assertEquals("点歌", row.findViewById<TextView>(R.id.chooseText).text.toString())

            row.findViewById<View>(R.id.chooseLayout).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val choose = requests[0] as KtvChooseSongEvent
            assertTrue(choose.hasSelectedSong)
            assertEquals(6625L, choose.songCode)
            assertEquals(6625L, (requests[1] as NewSongEntity).songCode)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }
}
