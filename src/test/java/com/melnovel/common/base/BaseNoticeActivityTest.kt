package com.melnovel.common.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.room2.NoticeListener
import com.melnovel.common.entity.MainNoticeMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen showing server notices: tapping the notice on show hands it to the screen's notice callback. */
@RunWith(RobolectricTestRunner::class)
class BaseNoticeActivityTest {

    class NoticeScreen : BaseNoticeActivity<ViewBinding>() {
        lateinit var container: FrameLayout
        val tapped = ArrayList<MainNoticeMsgType>()

        override fun createBinding(): ViewBinding {
            container = FrameLayout(this)
            return ViewBinding { container }
        }

        override fun initPresenter(savedInstanceState: Bundle?) {}

        override fun initViews() {
            attachNoticeContainer(container, object : NoticeListener {
                override fun onNoticeClicked(view: View, notice: MainNoticeMsgType) {
                    tapped.add(notice)
                }
            })
        }

        fun show(notice: MainNoticeMsgType) = enqueueNotice(notice)
    }

    @Test
    fun tappingTheShownNoticeReachesTheScreensCallback() {
        val screen = Robolectric.buildActivity(NoticeScreen::class.java).setup().get()
        val notice = MainNoticeMsgType().apply {
            category = 2
            content = "恭喜阿杰在派对房送出超级火箭"
            jump = 2
            roomId = 1001
        }
        screen.show(notice)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, screen.container.childCount)
        screen.container.getChildAt(0).performClick()

        assertEquals(1, screen.tapped.size)
        assertSame(notice, screen.tapped[0])
    }
}
