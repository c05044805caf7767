package com.melnovel.room.gopher

import android.widget.TextView
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import com.melnovel.room.dialog.gameGopher.GopherGameDialog
import com.melnovel.room.dialog.gameGopher.GopherWinRecordDialog
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * Whack-a-gopher, opened from the room's more-functions sheet: its first tab, the plain hammers, asks for
 * hammer kind 1 and shows the backend's hammer prices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class GopherFragmentTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        AppContextHolder.isMouseVisible = false
        BackendServer.stop()
    }

    @Test
    fun asksForThePlainHammersAndShowsTheirPrices() {
        SignedInUser("13800138075", "地鼠")
        // As the user's game states turn the game on at start.
        AppContextHolder.isMouseVisible = true
        val kinds = Collections.synchronizedList(ArrayList<String>())
        // The advanced tab, made beside it, asks for its own kind (2), priced otherwise.
        BackendServer.on("wallet/mouse/price/list") { call ->
            kinds.add(call.s("type"))
            val n = call.n("type").toInt()
            listOf(mapOf("id" to 1, "type" to n, "price" to 20, "quantity" to n, "ticket" to 1),
                mapOf("id" to 2, "type" to n, "price" to 200, "quantity" to 10 * n, "ticket" to 10))
        }
        BackendServer.on("wallet/mouse/ticketCount") { mapOf("count" to 7) }
        val lucky = RoomVisit.record("wallet/mouse/lucky/awardInfo", null)
        val screen = RoomVisit.enterNew("地鼠洞")

        RoomVisit.openFunction(screen, "疯狂地鼠")
        var page: GopherFragment? = null
        waitFor(50) { page = screen.supportFragmentManager.fragments.filterIsInstance<GopherFragment>().firstOrNull(); page?.view != null }
        val text = { id: Int -> page!!.requireView().findViewById<TextView>(id).text.toString() }
        // Each load is its own request, answered in any order.
        waitFor { text(R.id.label7) == "打10次" && text(R.id.label2) == "高级锤子x7" && lucky.any { it["type"] == "1" } }

        assertEquals(listOf("x1", "打1次", "x10", "打10次", "高级锤子x7"), listOf(R.id.label3, R.id.label6, R.id.label4, R.id.label7, R.id.label2).map(text))
        assertTrue(kinds.contains("1"))
        assertTrue(lucky.any { it["type"] == "1" })
    }

    /** The game's menu, a PopupWindow over the game, opens the win records. */
    @Test
    fun theMenuOpensTheWinRecords() {
        SignedInUser("13800138076", "地鼠")
        AppContextHolder.isMouseVisible = true
        val screen = RoomVisit.enterNew("地鼠洞")
        RoomVisit.openFunction(screen, "疯狂地鼠")
        val game = RoomVisit.awaitPopup(GopherGameDialog::class.java)

        tap(game.findViewById(R.id.imageTab4))
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(menu.contentView.findViewById(R.id.menu_win_record))

        assertTrue(RoomVisit.awaitPopup(GopherWinRecordDialog::class.java).isShow)
    }
}
