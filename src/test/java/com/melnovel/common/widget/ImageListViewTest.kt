/*
 * Loads three images into ImageListView starting at index 0. It checks that the counter reads
 * position plus one over the count, "1/3", and that only the first image is selected. It then
 * turns the pager to index 2 and checks that the counter and the selection flags follow, giving
 * "3/3" and only the third image selected.
 */
package com.melnovel.common.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.MelnoVel.app.R
import com.melnovel.beans.ImageBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The images of a square post: the counter and the selection follow the page the user turns to. */
@RunWith(RobolectricTestRunner::class)
class ImageListViewTest {

    @Test
    fun turningThePageMovesTheSelectionAndTheCounter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ImageListView(activity, null)
        activity.setContentView(view)
        val images = listOf("a.png", "b.png", "c.png").map { ImageBean(imagePath = "https://img.example/$it") }

        view.setImages(0, images, false, true, true)
        val counter = view.findViewById<TextView>(R.id.audio_title_text)
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("1/3", counter.text.toString())
        assertEquals(listOf(true, false, false), images.map { it.selected })

        // Setting currentItem directly moves the pager as a swipe would; the view's page listener
        // updates the counter and flags.
        view.findViewById<ViewPager>(R.id.audio_pager).currentItem = 2
        // Runs the page-change work posted to the main looper before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("3/3", counter.text.toString())
        assertEquals(listOf(false, false, true), images.map { it.selected })
    }
}
