/*
 * Walks from the room's more-functions sheet through the crystal temple to its exchange dialog,
 * then checks the total price and the exchange request. The visibility flag set before entering
 * the room makes the temple appear among the functions. The teardown resets that flag while
 * leaving the room and stopping the backend, so later tests start without it. The price list
 * offers two tiers, and the test picks the second before opening the exchange dialog.
 */
package com.melnovel.room.dialog.gameCrystal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding.PageLayoutBinding
import backend.BackendServer
import backend.tap
import backend.type
import backend.waitFor
import com.MelnoVel.app.R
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

/**
 * Crystal palace, opened from the room's more-functions sheet: a typed number of senior crystals is priced
 * from the tier's unit price and exchanged for shells on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CrystalConvertDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        AppContextHolder.isCrystalTempleVisible = false
        BackendServer.stop()
    }

    @Test
    fun twelveTypedSeniorCrystalsCostTwelveUnitPricesAndAreExchanged() {
        SignedInUser("13800138074", "水晶")
        // As the user's game states turn the game on at start.
        AppContextHolder.isCrystalTempleVisible = true
        // Tier 2 costs 50 per crystal with quantity 5; that quantity is what the charge-5-times
        // label shows once the tier is picked.
        BackendServer.on("wallet/crystal/prizewheel/price/list") {
            listOf(mapOf("id" to 1, "type" to 1, "price" to 10, "quantity" to 1, "ticket" to 1),
                mapOf("id" to 2, "type" to 2, "price" to 50, "quantity" to 5, "ticket" to 5))
        }
        val converts = RoomVisit.record("wallet/user/game/account/balance/diamondConvert", "ok")
        val screen = RoomVisit.enterNew("水晶宫")

        RoomVisit.openFunction(screen, "水晶神殿")
        val page = PageLayoutBinding.bind(RoomVisit.awaitPopup(CrystalPalaceDialog::class.java).popupImplView)
        // This option selects tier 2; the wait on the label confirms the choice before the dialog
        // opens.
        tap(page.relativeLayoutThird)
        waitFor(50) { page.includeFirst.textFirst.text.toString() == "充能5次" }
        RoomVisit.settle()
        tap(page.imageSecond)
        val dialog = RoomVisit.awaitPopup(CrystalConvertDialog::class.java)
        assertEquals("1高级水晶", dialog.findViewById<TextView>(R.id.tvCrystalName).text.toString())

        type(dialog.findViewById<EditText>(R.id.etNum), "12")
        // 12 typed crystals × tier 2's unit price 50 = 600 shells.
        assertEquals("600贝壳", dialog.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        tap(dialog.findViewById<View>(R.id.llConvert))
        // The dialog dismisses itself once the exchange call has answered.
        waitFor { converts.isNotEmpty() && dialog.isDismiss }

        // The request carries the same 600, the typed count 12 and game type 9.
        assertEquals(listOf("600", "9", "12"), listOf("diamond", "gameType", "rechargeNum").map { converts.single()[it] })
        assertTrue(dialog.isDismiss)
    }
}
