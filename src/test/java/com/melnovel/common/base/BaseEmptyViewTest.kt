/*
 * Exercises BaseEmptyView on its own and reads its text and button as the children at indexes 1
 * and 2. One test sets the button text and the click listener, then attaches the view to a live
 * activity so that a tap reaches the listener. The other test checks that the error state shows
 * the button and that hiding the refresh button removes it.
 */
package com.melnovel.common.base

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.tap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The empty state of a list: text and button as the list sets them, the button running the list's action. */
@RunWith(RobolectricTestRunner::class)
class BaseEmptyViewTest {
    private val empty = BaseEmptyView(RuntimeEnvironment.getApplication())
    /**
     * These getters look up the child again on each call, and they depend on the view keeping the
     * text at index 1 and the button at index 2.
     */
    private val text get() = empty.getChildAt(1) as TextView
    private val button get() = empty.getChildAt(2) as TextView

    @Test
    fun theButtonNamesTheListsActionAndRunsIt() {
        var runs = 0
        empty.setBtnText("立即创建")
        empty.setNoDataClickListener { runs++ }

        assertEquals("立即创建", button.text.toString())
        // The view is put in an activity and the looper is idled before the tap, so it is attached
        // and laid out. The text is already checked before this, on a detached view.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(empty)
        shadowOf(Looper.getMainLooper()).idle()
        tap(button)
        assertEquals(1, runs)
    }

    @Test
    fun aRecordListShowsItsOwnTextWithoutARefreshButton() {
        empty.showError()
        // showError on its own makes the button visible, so the later GONE comes from
        // hideRefreshButton and not from the view's starting state.
        assertEquals(View.VISIBLE, button.visibility)
        empty.setText("暂无中奖记录~")
        empty.hideRefreshButton()

        assertEquals("暂无中奖记录~", text.text.toString())
        assertEquals(View.GONE, button.visibility)
    }
}
