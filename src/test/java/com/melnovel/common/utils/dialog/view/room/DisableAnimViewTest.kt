/*
 * Checks the gift-effects switch reached through the room's more-functions sheet. The stored flag
 * is cleared first and the switch must start off. One tap writes the flag, and a second opening of
 * the sheet must show the switch on. openSwitch walks the same menu path each time and binds
 * whichever switch popup is currently in the dialogs.
 */
package com.melnovel.common.utils.dialog.view.room

import app.binding4.ToggleBinding
import backend.BackendServer
import backend.tap
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.utils.MmkvStore
import com.melnovel.home.SignedInUser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Hiding the room's gift effects: the switch of the more-functions sheet is kept and shows as set when opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DisableAnimViewTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    /** Opens the switch from the "more" page of the room's more-functions sheet. */
    private fun openSwitch(screen: RoomActivity): ToggleBinding {
        // Opens the more-functions sheet, moves to its "more" page and picks the effects item. It
        // settles the looper and binds the switch popup found among the open dialogs.
        tap(RoomActivity.getBinding(screen).ivMore)
        RoomVisit.tapText("更多")
        RoomVisit.tapText("屏蔽特效")
        RoomVisit.settle()
        return ToggleBinding.bind(SignedInUser.findInDialogs(DisableAnimView::class.java)!!.popupImplView)
    }

    @Test
    fun turningTheSwitchOnHidesGiftEffectsAndIsRememberedForTheNextOpening() {
        // Constructing the user signs them in; the object itself is not used.
        SignedInUser("13800138072", "小满")
        // Clears any value left from another test, so the first opening starts with the switch
        // off.
        MmkvStore.putBoolean("disableRoomGiftAnim", false)
        val screen = RoomVisit.enterNew("安静的房间")
        val first = openSwitch(screen)
        assertFalse(first.toggleButton.isChecked)

        tap(first.toggleButton)

        // The tap alone writes the stored flag, before the sheet is closed.
        assertTrue(MmkvStore.getBooleanOrDefault("disableRoomGiftAnim", false))
        // The first popup is dismissed and the looper settled before reopening, so the second
        // switch is bound to a new popup.
        SignedInUser.findInDialogs(DisableAnimView::class.java)!!.dismiss()
        RoomVisit.settle()
        assertTrue(openSwitch(screen).toggleButton.isChecked)
    }
}
