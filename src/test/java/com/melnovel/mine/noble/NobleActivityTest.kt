/*
 * Checks the noble screens against the backend. In the first test the detail reply changes once a
 * purchase has been recorded: mineExpiredTime stays 0 until buys is non-empty, then points 30 days
 * ahead. The screen therefore moves from its open label to its renewal label after the buy. The
 * second test counts the detail requests of NobleNewActivity before and after recreate.
 */
package com.melnovel.mine.noble

import backend.tap
import app.ui.binding.NobleBannerBinding
import backend.BackendServer
import backend.waitFor
import com.melnovel.mine.MineScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Noble membership: the mine tab's noble screen shows a tier's price, buys it, and then offers its renewal. */
@RunWith(RobolectricTestRunner::class)
class NobleActivityTest {

    @Test
    fun buyingTheFirstNobleTierSendsItsPriceAndTheScreenThenOffersARenewal() {
        MineScreens.signIn()
        val buys = MineScreens.record("wallet/nobility/buy")
        // Seconds since the epoch plus 30 × 86400 = 2,592,000 seconds.
        val expiry = System.currentTimeMillis() / 1000 + 30 * 86400
        BackendServer.on("wallet/nobility/detail") { call ->
            mapOf("nobilityType" to call.n("nobilityType"), "buyPrice" to 30000, "continuePrice" to 20000, "rebateDiamond" to 3000,
                "mineExpiredTime" to if (buys.isEmpty()) 0 else expiry)
        }
        val screen = MineScreens.open<NobleActivity>("/module_mine/NobleActivity")
        val page = NobleBannerBinding.bind(MineScreens.root(screen))
        // buyPrice 30000 is shown as "3000.00贝壳/月", and after the buy continuePrice 20000 is shown
        // as "2000.00贝壳/月".
        waitFor { page.textOne.text.toString() == "3000.00贝壳/月" }
        assertEquals("开通", page.textFive.text.toString())

        tap(page.imageTwo)
        waitFor { page.textFive.text.toString() == "续费" }

        assertEquals("3000.00", buys.single()["payDiamond"]!!.asString)
        // The buy sends the displayed price 3000.00 and tier 10, and rebateDiamond 3000 fills
        // textFour.
        assertEquals(10, buys.single()["nobilityType"]!!.asInt)
        assertEquals("2000.00贝壳/月", page.textOne.text.toString())
        assertEquals("3000", page.textFour.text.toString())
    }

    @Test
    fun aRebuiltNobleScreenAsksForTheTierOfItsShownPage() {
        MineScreens.signIn()
        val asked = MineScreens.record("wallet/nobility/detail")
        val screen = MineScreens.open<NobleNewActivity>("/module_mine/NobleNewActivity")
        // The screen makes two detail requests when it opens; clearing them isolates the requests
        // made after recreate.
        waitFor { asked.size == 2 }
        asked.clear()

        // Rebuilt as after turning the phone: the pager shows the page the system restored.
        screen.recreate()
        waitFor { asked.size == 2 }

        // Both requests after the rebuild ask for tier 10.
        assertEquals(listOf(10, 10), asked.map { it["nobilityType"]!!.asInt })
    }
}
