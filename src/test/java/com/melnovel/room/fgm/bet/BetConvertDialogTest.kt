/*
 * Checks the cat-food exchange. A fake wallet reports 95 shells, and the test opens the betting
 * main popup from the room functions and waits for that balance. It then opens the exchange
 * dialog, types 3 units and confirms. RoomVisit.record captures the exchange request's parameters,
 * so once the dialog has closed the test can assert that 3 units became 30 shells with game type
 * 5.
 */
package com.melnovel.room.fgm.bet

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.binding.ProfileCardBinding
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

/** Cat-planet betting, opened from the room's more-functions sheet: shells are exchanged for cat food, ten shells a unit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class BetConvertDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        // The flag lives in a shared holder, so it is cleared here rather than left set for the
        // next test.
        AppContextHolder.isKittyPlanetVisible = false
        BackendServer.stop()
    }

    @Test
    fun threeUnitsOfCatFoodCostThirtyShellsAndCloseTheExchange() {
        SignedInUser("13800138073", "猫猫")
        // As the user's game states turn the game on at start.
        AppContextHolder.isKittyPlanetVisible = true
        BackendServer.on("wallet/user/account/cash") { mapOf("diamond" to 95, "gold" to 0, "honor" to 0) }
        val converts = RoomVisit.record("wallet/user/game/account/balance/diamondConvert", "ok")
        val screen = RoomVisit.enterNew("喵星人")

        RoomVisit.openFunction(screen, "喵喵星球")
        val main = ProfileCardBinding.bind(RoomVisit.awaitPopup(BetMainDialog::class.java).popupImplView)
        // The main popup shows the diamond balance from the cash handler, 95, once that request
        // has returned.
        waitFor(50) { main.nameText.text.toString() == "95" }
        RoomVisit.settle()
        tap(main.bottomLeftIcon)
        var dialog: BetConvertDialog? = null
        waitFor(50) { dialog = SignedInUser.findInDialogs(BetConvertDialog::class.java); dialog?.findViewById<TextView>(R.id.text_cancel)?.text.toString() == "猫粮x1" }
        RoomVisit.settle()

        // Typing 3 recomputes the hint at ten shells a unit: 3 × 10 = 30, shown as 贝壳x30.
        type(dialog!!.findViewById<EditText>(R.id.input_field), "3")
        assertEquals("贝壳x30", dialog!!.findViewById<TextView>(R.id.input_text_hint).text.toString())
        tap(dialog!!.findViewById<ImageView>(R.id.image_clear))
        waitFor { converts.isNotEmpty() && dialog!!.isDismiss }

        // The recorded request carries the shell cost, 30, as diamond, not the unit count,
        // together with gameType 5.
        assertEquals(listOf("30", "5"), listOf("diamond", "gameType").map { converts.single()[it] })
        assertTrue(dialog!!.isDismiss)
    }
}
