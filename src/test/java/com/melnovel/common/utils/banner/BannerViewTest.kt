/*
 * Builds a BannerView with three items and a factory that labels each page with its position and
 * item. It attaches the view and idles the looper so the pages are created, then reads the
 * ViewPager that is the banner's first child. Moving past the last page must bring the pager back
 * to page 0.
 */
package com.melnovel.common.utils.banner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A banner makes one page a picture through its factory and loops past the last page to the first. */
@RunWith(RobolectricTestRunner::class)
class BannerViewTest {
    @Test
    fun thePagesComeFromTheDataAndLoopRound() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The factory below must be set before setDataList and refresh, as the pages are created
        // from both.
        val banner = BannerView<String>(activity)
        banner.setViewFactory(object : BannerView.ViewFactory<String> {
            override fun createView(data: String, position: Int, container: ViewGroup): View =
                TextView(container.context).apply { text = "$position:$data" }
        })
        banner.setDataList(listOf("春节活动", "充值返利", "新人礼包"))
        banner.refresh()
        activity.setContentView(banner)
        // Runs the layout and the work posted while attaching, so the pager has its pages before
        // it is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val pager = banner.getChildAt(0) as ViewPager
        assertEquals(0, pager.currentItem)
        pager.setCurrentItem(2, false)
        // With three items the last index is 2; asking for 3 wraps to 0.
        pager.setCurrentItem(3, false)
        assertEquals(0, pager.currentItem)
        val shown = (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }.toSet()
        // The first item is built with position 0, which shows that the factory gets each item's
        // own index.
        assertEquals(true, shown.contains("0:春节活动"))
    }
}
