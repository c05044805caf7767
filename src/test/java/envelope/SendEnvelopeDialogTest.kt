/*
 * Enters a new room against stubbed server answers, opens the red-envelope dialog from the
 * functions sheet, and types amounts and counts. The config stub sets the limits the dialog
 * enforces, amounts from 100 to 5000, and a countdown of 30. The test waits to see that countdown
 * as the sign the config has loaded. Out-of-range amounts, including one too long for a number,
 * must each show the range toast and create nothing. A valid amount after choosing room members
 * sends one create call and closes the dialog.
 */
package envelope

import android.os.Looper
import android.view.View
import com.MelnoVel.app.room.base.RoomActivity
import backend.BackendServer
import backend.type
import backend.waitFor
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Room red envelopes: from the room's more-functions sheet, the amount and count the sender types are
 * checked against the server's limits and sent for the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SendEnvelopeDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /** The send buttons drop a tap within 100 ms (wall clock) of the one before. */
    private fun tap(view: View) {
        // Sleeping 150 ms of wall-clock time puts each tap outside the 100 ms window, so no tap is
        // dropped.
        Thread.sleep(150)
        backend.tap(view)
    }

    @Test
    fun anAmountBelowTheServerMinimumIsRefusedAndAValidOneIsSentToRoomMembers() {
        val me = SignedInUser("13800138071", "Amy")
        BackendServer.on("wallet/roomRedPacket/queryRoomRedPacketConfig") {
            mapOf("availableAmount" to "9000", "countdown" to 30, "duration" to 60, "maxAmount" to 5000,
                "maxRecipient" to 20, "minAmount" to 100, "minRecipient" to 2, "serviceFeeRate" to 5)
        }
        // Records each create call and answers "ok", which the dialog receives as a successful
        // send.
        val created = RoomVisit.record("wallet/roomRedPacket/create", "ok")
        val screen = RoomVisit.enterNew("红包夜")

        RoomVisit.openFunction(screen, "房间红包")
        var dialog: SendEnvelopeDialog? = null
        waitFor(50) {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<SendEnvelopeDialog>().firstOrNull()
            // A countdown of "30" matches the config stub, so the dialog has its limits before
            // anything is typed.
            dialog?.view != null && dialog!!.viewBinding.tvCountdown.text.toString() == "30"
        }
        RoomVisit.settle()
        val view = dialog!!.viewBinding

        // With amount 50, below the minimum of 100, send must show the range toast.
        type(view.etAmount, "50")
        type(view.etRecipient, "10")
        tap(view.tvSend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("金额需在100~5000之间", ShadowToast.getTextOfLatestToast())
        assertTrue(created.isEmpty())
        // An amount too long for a number is out of range too.
        val toasts = ShadowToast.shownToastCount()
        type(view.etAmount, "99999999999")
        tap(view.tvSend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(toasts + 1, "金额需在100~5000之间"), listOf(ShadowToast.shownToastCount(), ShadowToast.getTextOfLatestToast()))
        assertTrue(created.isEmpty())

        // After room members are chosen, the create call is expected to carry userType 2.
        tap(view.tvRoomMember)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        type(view.etAmount, "300")
        tap(view.tvSend)
        // Waits both for the create call and for the dialog to leave the fragment manager.
        waitFor { created.isNotEmpty() && !dialog!!.isAdded }

        val sent = created.single()
        // Expected: the screen's room id, the sender's id, originalAmount 300, quantity 10 from
        // the recipient field, and userType 2.
        assertEquals(listOf(RoomActivity.getRoomInfo(screen)!!.roomId.toString(), me.userId.toString(), "300", "10", "2"),
            listOf("roomId", "userId", "originalAmount", "quantity", "userType").map { sent[it] })
        assertFalse(dialog!!.isAdded)
    }
}
