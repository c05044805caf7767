/*
 * Builds a MainNoticeView for a category 1 notice set to loop twice, adds it to an activity's
 * container and drives it through the main looper. It waits first until the view has inflated a
 * child showing the content, then runs 30 seconds of simulated time. The listener records the view
 * and notice when onNoticeClicked fires and counts onError calls. The test expects exactly one
 * onNoticeClicked call, with the same view and notice, and no errors: the view hands itself back
 * through that callback once its run ends.
 */
package com.melnovel.common.view

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.room2.NoticeListener
import com.MelnoVel.app.R
import com.melnovel.common.entity.MainNoticeMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A server-wide notice slides in with its text, runs its course and is handed back to the screen. */
@RunWith(RobolectricTestRunner::class)
class MainNoticeViewTest {
    @Test
    fun aPlainNoticeShowsItsTextThenReturnsToTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val notice = MainNoticeMsgType().apply {
            category = 1
            loopNum = 2
            content = "恭喜小雨成为本周魅力之星"
        }
        val finished = ArrayList<Any>()
        var errors = 0
        val view = MainNoticeView(activity, notice, object : NoticeListener {
            override fun onNoticeClicked(view: View, notice: MainNoticeMsgType) {
                finished.add(view)
                finished.add(notice)
            }

            override fun onError() {
                errors++
            }
        })
        container.addView(view)

        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 5000
        // Content appears asynchronously; this polls for up to five real seconds, sleeping and
        // then running the looper's due messages until the first child exists.
        while (view.childCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
        assertEquals("恭喜小雨成为本周魅力之星", view.findViewById<TextView>(R.id.noticeContent).text.toString())
        // Advances the looper's clock by 30 seconds without real waiting, running every delayed
        // step the notice scheduled, including both loops.
        looper.idleFor(Duration.ofSeconds(30))

        assertEquals(0, errors)
        // Two entries mean exactly one onNoticeClicked call, since each call adds a view and a
        // notice.
        assertEquals(2, finished.size)
        assertSame(view, finished[0])
        assertSame(notice, finished[1])
    }
}
