package com.melnovel.room.dialog.debris

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.GiftPanelBinding
import backend.BackendServer
import backend.row
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.app.lucky2.openHigherPage
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * Gift debris, opened from the badge of the star-exploration wheel's higher page in a room: a tapped backpack
 * gift is counted up to the minimum value, previewed, and decomposed on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DebrisDecomposeFragmentTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        AppContextHolder.isPrizeWheelVisible = false
        AppContextHolder.canClick = true
        BackendServer.stop()
    }

    /** Keeps the decompose type and gift list each call of [path] sends, answering 12 debris. */
    private fun record(path: String): MutableList<String> {
        val calls = Collections.synchronizedList(ArrayList<String>())
        BackendServer.on(path) { call ->
            calls.add("decomposeType=" + call.s("decomposeType") + " " + call.params["giftList"].toString())
            mapOf("debrisNum" to 12)
        }
        return calls
    }

    /**
     * With five roses (30 each) in the backpack and a minimum value of 100, enters a new room and opens the debris
     * sheet; answers the sheet once its gift list shows.
     */
    private fun openDebris(): DebrisDialog {
        // As the user's game states turn the game on at start.
        AppContextHolder.isPrizeWheelVisible = true
        AppContextHolder.canClick = true
        BackendServer.on("wallet/user/account/queryUserDebrisNum") { mapOf("debrisNum" to 0, "giftPrice" to 100) }
        BackendServer.on("user/user/pack/queryMyPackGiftNotGold") { listOf(mapOf("giftId" to 7, "giftName" to "玫瑰", "price" to 30, "giftNum" to 5)) }
        val screen = RoomVisit.enterNew("碎片")

        val page = openHigherPage(screen)
        RoomVisit.settle()
        tap(GiftPanelBinding.bind(page.requireView()).badgeImage)
        val debris = RoomVisit.awaitPopup(DebrisDialog::class.java)
        waitFor { gifts(debris)?.findViewHolderForAdapterPosition(0) != null }
        RoomVisit.settle()
        return debris
    }

    private fun gifts(debris: DebrisDialog): RecyclerView? = debris.decomposeFragment?.view?.findViewById(R.id.textListView)

    @Test
    fun aTappedGiftIsCountedUpToTheMinimumAndDecomposed() {
        SignedInUser("13800138086", "碎片")
        val previews = record("wallet/debris/preview")
        val decomposed = record("wallet/debris/decompose")
        val shopLists = RoomVisit.record("wallet/debris/mall/list", listOf(mapOf("goodsId" to 3, "goodsName" to "头饰", "needDebrisNum" to 10)))
        val debris = openDebris()
        val gifts = gifts(debris)

        tap(row(gifts!!, 0))
        RoomVisit.settle()
        assertEquals("4", row(gifts!!, 0).findViewById<TextView>(R.id.tv_select_num).text.toString())
        assertEquals("120", row(gifts!!, 0).findViewById<TextView>(R.id.tv_gift_price).text.toString())

        tap(debris.decomposeFragment!!.requireView().findViewById<View>(R.id.listTextTitle))
        val confirm = RoomVisit.awaitPopup(DebrisDecomposeDialog::class.java)
        waitFor { confirm.findViewById<TextView>(R.id.listItemFooterText).text.toString() == "x12" }
        assertEquals("x12", confirm.findViewById<TextView>(R.id.listItemFooterText).text.toString())

        tap(confirm.findViewById<View>(R.id.listItemSubtitleText))
        waitFor { decomposed.isNotEmpty() && SignedInUser.findInDialogs(DebrisDecomposeAwardDialog::class.java) != null }

        for (body in listOf(previews.single(), decomposed.single()).map { it.replace(" ", "") }) {
            assertTrue(body, body.startsWith("decomposeType=1") && body.contains("\"giftId\":7") && body.contains("\"num\":4"))
        }
        assertTrue(confirm.isDismiss)

        // The award's exchange control turns the sheet to the shop, which lists type 1; its second tab lists type 2.
        tap(SignedInUser.findInDialogs(DebrisDecomposeAwardDialog::class.java)!!.findViewById(R.id.detail_text_one))
        var goods: RecyclerView? = null
        waitFor { goods = debris.shopFragment?.view?.findViewById(R.id.recycler_tabs); goods?.findViewHolderForAdapterPosition(0) != null }
        tap(debris.shopFragment!!.requireView().findViewById(R.id.radio_type_two))
        waitFor { shopLists.size == 2 && debris.shopFragment!!.adapter!!.itemCount > 0 }
        assertEquals(listOf("1", "2"), shopLists.map { it["type"] })
        assertEquals(View.GONE, row(goods!!, 0).findViewById<View>(R.id.ivPreview).visibility)

        // The sheet's own tabs turn its pages and the records title with them.
        tap(debris.findViewById(R.id.shopTab))
        assertEquals("兑换记录>", debris.findViewById<TextView>(R.id.tv_all_goods).text.toString())
        tap(debris.findViewById(R.id.decomposeTab))
        assertEquals("分解记录>", debris.findViewById<TextView>(R.id.tv_all_goods).text.toString())
    }

    @Test
    fun aGiftTakenBackAfterDecomposeAllIsCountedUpToTheMinimumAgain() {
        SignedInUser("13800138087", "碎片")
        record("wallet/debris/preview")
        val debris = openDebris()
        val gifts = gifts(debris)!!

        // Decompose-all marks the whole stock; the user cancels, then takes the gift back and picks it again.
        tap(debris.decomposeFragment!!.requireView().findViewById<View>(R.id.textSubtitle))
        val confirm = RoomVisit.awaitPopup(DebrisDecomposeDialog::class.java)
        tap(confirm.findViewById<View>(R.id.listItemTitleText))
        waitFor { confirm.isDismiss }
        tap(row(gifts, 0))
        RoomVisit.settle()
        Thread.sleep(150) // a row drops a tap within 100 ms (wall clock) of the one before
        tap(row(gifts, 0))
        RoomVisit.settle()

        assertEquals("4", row(gifts, 0).findViewById<TextView>(R.id.tv_select_num).text.toString())
    }
}
