package com.melnovel.room.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sending gifts: the typed gift count, capped at 9999, goes back to the gift panel. */
@RunWith(RobolectricTestRunner::class)
class GiftCountInputTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(counts: MutableList<Int>): GiftInputNumDialog {
        val dialog = GiftInputNumDialog(activity) { counts.add(it) }
        XPopup.Builder(activity).asCustom(dialog).show()
        idle()
        return dialog
    }

    @Test
    fun aTypedCountAboveTheCapIsSentAs9999AndTheInputCloses() {
        val counts = ArrayList<Int>()
        val dialog = open(counts)
        dialog.findViewById<EditText>(R.id.inputFormField).setText("12000")
        dialog.findViewById<TextView>(R.id.inputFormTitle).performClick()
        idle()
        assertEquals(listOf(9999), counts)
        assertTrue(dialog.isDismiss)
    }

    @Test
    fun anEmptyInputSendsNothingAndStaysOpen() {
        val counts = ArrayList<Int>()
        val dialog = open(counts)
        dialog.findViewById<TextView>(R.id.inputFormTitle).performClick()
        idle()
        assertEquals(emptyList<Int>(), counts)
        assertFalse(dialog.isDismiss)
    }
}
