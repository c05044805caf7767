/*
 * Drives the gift panel fragment against a local HTTP server that answers the panel request with
 * two gifts, then checks what the list shows and what taps do. Setup registers the handler and
 * starts the server before the toolkit is initialised, and teardown stops the server. The test
 * counts requests through a field the server thread updates. It idles the main looper until the
 * adapter fills, lays the list out so rows get view holders, then taps both rows in turn.
 */
package gift.ui

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.row
import backend.tap
import com.MelnoVel.app.R
import com.melnovel.common.adapter.AIFeedAdapter
import com.melnovel.common.entity.GiftInfoEntity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gift panel asks the server for its gifts, shows them four a row, and a tap selects one gift and hands it on. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelFragmentTest {
    private lateinit var server: HttpServer
    /**
     * Panel requests served. The server's thread increments it under a lock, and the test reads it
     * once loading is done.
     */
    private var asked = 0

    @Before
    fun startServer() {
        server = TestBackend.own()
        server.createContext("/chatroom/chatroom/panel/queryGiftPanelInfo") { exchange ->
            synchronized(this) { asked++ }
            // Two gifts, ids 7 and 8 priced 10 and 520, inside the success envelope the client
            // parses; giftIds names the same two ids.
            val body = ("""{"code":200,"success":true,"msg":"","data":{"giftAllocation":"","giftIds":"7,8",""" +
                """"giftInfos":[{"giftId":7,"giftName":"玫瑰","price":10},{"giftId":8,"giftName":"跑车","price":520}],""" +
                """"giftPanelIcon":"","giftPanelId":1,"giftPanelName":"投喂","id":1,"type":1}}""").toByteArray()
            TestBackend.json(exchange, body)
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theServerGiftsAreShownAndATapSelectsOnlyTheTappedGift() {
        val picked = ArrayList<Long>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback records each selected gift's id, so two taps leave two entries in tap
        // order.
        val panel = GiftPanelFragment { picked.add(it.giftId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        val list = panel.requireView() as RecyclerView
        val adapter = list.adapter as AIFeedAdapter
        // The response arrives on another thread and is handled through the main looper, so this
        // loop idles it until the adapter has data or 10 seconds pass; on timeout the asserts
        // below fail instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Measuring and laying out at 1080×1920 binds the visible rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one request was served while the fragment was created and loaded.
        assertEquals(1, asked)
        assertEquals(listOf("玫瑰", "跑车"), adapter.data.map { it.giftName })
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("520贝壳", second.findViewById<TextView>(R.id.tvGiftPrice).text.toString())

        tap(row(list, 0))
        tap(second)
        shadowOf(Looper.getMainLooper()).idle()

        // Both taps reached the callback in order, and the flags show that tapping gift 8 cleared
        // the earlier selection of gift 7, in the data and in the row views.
        assertEquals(listOf(7L, 8L), picked)
        assertEquals(listOf(false, true), adapter.data.map(GiftInfoEntity::isSelected))
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearLayout>(R.id.ll_container).isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<LinearLayout>(R.id.ll_container).isSelected)
    }
}
