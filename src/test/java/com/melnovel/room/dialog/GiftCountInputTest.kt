/*
 * Tests typing a custom gift count. Each test signs in and enters a new room. It opens the gift
 * panel and picks the count list's custom entry to get the input dialog. It types or leaves the
 * field empty, then taps the dialog's title to submit. RoomVisit.settle lets queued work finish
 * before the panel's count and the dialog's state are checked.
 */
package com.melnovel.room.dialog

import android.widget.EditText
import android.widget.TextView
import app.binding.TabbedPagerBinding
import backend.BackendServer
import backend.tap
import backend.type
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import com.melnovel.room.utils.dialog.view.GiftListView
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sending gifts: the count typed from the gift panel's count list, capped at 9999, goes back to the gift panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class GiftCountInputTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        // defaultGiftNum is global, so it is reset to keep one test's count from becoming the next
        // panel's start.
        AppContextHolder.defaultGiftNum = 0
        BackendServer.stop()
    }

    /** Opens the room's gift panel with its gift button, and the count input from the count list's custom entry. */
    private fun open(): Pair<TabbedPagerBinding, GiftInputNumDialog> {
        SignedInUser("13800138081", "礼物")
        val screen = RoomVisit.enterNew("礼物数")
        tap(RoomActivity.getBinding(screen).ivGift)
        // Binds the popup's own view to read the count shown on the panel.
        val panel = TabbedPagerBinding.bind(RoomVisit.awaitPopup(GiftListView::class.java).popupImplView)
        tap(panel.includedItem.centerIcon)
        RoomVisit.tapText("自定义")
        return panel to RoomVisit.awaitPopup(GiftInputNumDialog::class.java)
    }

    @Test
    fun aTypedCountAboveTheCapIsSentAs9999AndTheInputCloses() {
        val (panel, dialog) = open()
        // 12000 is above the cap, so the panel should read 9999.
        type(dialog.findViewById<EditText>(R.id.inputFormField), "12000")
        tap(dialog.findViewById<TextView>(R.id.inputFormTitle))
        RoomVisit.settle()
        assertEquals("9999", panel.includedItem.titleText.text.toString())
        assertTrue(dialog.isDismiss)
    }

    @Test
    fun anEmptyInputSendsNothingAndStaysOpen() {
        val (panel, dialog) = open()
        // Read before submitting, so the check below needs no assumption about the default count.
        val count = panel.includedItem.titleText.text.toString()
        tap(dialog.findViewById<TextView>(R.id.inputFormTitle))
        RoomVisit.settle()
        assertEquals(count, panel.includedItem.titleText.text.toString())
        // An empty input leaves the dialog open, unlike a typed count, which closes it.
        assertFalse(dialog.isDismiss)
    }
}
