/*
 * Checks the dialog that lists what a recharge bag held: two bag entries are shown through the
 * GiftListDialog singleton on a plain activity, the rows its RecyclerView laid out are read, and
 * the confirm button is tapped. The main looper is idled before reading, so the dialog and its
 * list are on screen and bound.
 */
package com.melnovel.common.adapter

import backend.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.GiftListDialog
import com.MelnoVel.app.R
import com.melnovel.common.entity.RechargeBagPopEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a bought recharge bag gave: each item with the days it lasts or, without a term, its count. */
@RunWith(RobolectricTestRunner::class)
class GiftPackAdapterTest {
    /**
     * Builds one bag entry; as the test shows, 0 days gives a row showing the count, and any other
     * number of days shows the days instead.
     */
    private fun item(name: String, num: Int, days: Int) = RechargeBagPopEntity.RechargeBagData().apply {
        itemName = name
        itemNum = num
        expiredDays = days
    }

    @Test
    fun theBagShowsEachItemWithItsDaysOrCountAndOkClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // setBagList returns the dialog so show can be chained; the list order here is the row
        // order asserted below.
        GiftListDialog.getInstance().setBagList(listOf(item("玫瑰", 10, 0), item("头像框", 1, 7))).show(activity)
        // Runs the posted work so the dialog is shown and the RecyclerView has attached its
        // children before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)

        // Only attached children are read, and the assertions below expect exactly two of them.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("玫瑰", "头像框"), rows.map { it.findViewById<TextView>(R.id.tvGiftName).text.toString() })
        // Worked through: 10 items with 0 days gives "x10"; 1 item with 7 days gives "7天", and its
        // count is not shown.
        assertEquals(listOf("x10", "7天"), rows.map { it.findViewById<TextView>(R.id.tvNumber).text.toString() })
        // buyButton acts as the OK button here, and the dialog must be closed straight after the
        // tap, with no looper idle in between.
        tap(dialog.findViewById<View>(R.id.buyButton))
        assertFalse(dialog.isShowing)
    }
}
