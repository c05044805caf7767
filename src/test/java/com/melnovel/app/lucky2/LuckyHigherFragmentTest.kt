package com.melnovel.app.lucky2

import android.os.Looper
import app.binding3.GiftPanelBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.lucky.LuckyDialog
import com.MelnoVel.app.lucky2.LuckyHigherFragment
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Opens the star-exploration wheel from the room's more-functions sheet and turns it to its higher page. */
fun openHigherPage(screen: RoomActivity): LuckyHigherFragment {
    RoomVisit.openFunction(screen, "星际探索")
    tap(RoomVisit.awaitPopup(LuckyDialog::class.java).findViewById(R.id.rb_higher))
    var page: LuckyHigherFragment? = null
    waitFor(50) { page = screen.supportFragmentManager.fragments.firstOrNull { it.javaClass == LuckyHigherFragment::class.java } as LuckyHigherFragment?
        page?.view != null }
    return page!!
}

/**
 * Star-exploration lucky wheel, opened from the room's more-functions sheet: a tier of its higher page that
 * costs more energy stones than the user holds is refused, and an affordable tier draws that many times.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LuckyHigherFragmentTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        AppContextHolder.isPrizeWheelVisible = false
        AppContextHolder.canClick = true
        BackendServer.stop()
    }

    @Test
    fun aTierAboveTheStonesHeldIsRefusedAndAnAffordableOneDrawsItsCount() {
        SignedInUser("13800138076", "探索者")
        // As the user's game states turn the game on at start.
        AppContextHolder.isPrizeWheelVisible = true
        AppContextHolder.canClick = true
        BackendServer.on("wallet/lucky/price/list") {
            listOf(mapOf("id" to 1, "ticket" to 1, "quantity" to 1, "type" to 2), mapOf("id" to 2, "ticket" to 10, "quantity" to 10, "type" to 2),
                mapOf("id" to 3, "ticket" to 50, "quantity" to 50, "type" to 2))
        }
        BackendServer.on("wallet/lucky/ticketCount") { mapOf("count" to 20) }
        val draws = RoomVisit.record("wallet/lucky/luck", listOf(mapOf("giftId" to 7, "giftName" to "玫瑰", "giftNum" to 10)))
        val screen = RoomVisit.enterNew("星际")

        val page = openHigherPage(screen)
        val wheel = GiftPanelBinding.bind(page.requireView())
        waitFor { wheel.textSix.text.toString() == "x20" && wheel.textTwo.text.toString() == "探索50次" }
        RoomVisit.settle()
        assertEquals("探索10次", wheel.textOne.text.toString())

        tap(wheel.bottomLayout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("能量石不足", ShadowToast.getTextOfLatestToast())
        assertTrue(draws.isEmpty())

        tap(wheel.contentLayout)
        waitFor { draws.isNotEmpty() }
        assertEquals(listOf("2", "10"), listOf("type", "quantity").map { draws.single()[it] })
    }
}
