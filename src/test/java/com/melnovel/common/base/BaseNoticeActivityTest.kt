package com.melnovel.common.base

import backend.tap
import backend.waitFor
import android.os.Bundle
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
import org.robolectric.shadows.ShadowChoreographer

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
            category = 1
            loopNum = 1
            content = "恭喜阿杰在派对房送出超级火箭"
            jump = 2
            roomId = 1001
        }
        // the banner slides in, rests and slides out over seconds, as a device shows it (frames follow the clock)
        ShadowChoreographer.setPaused(true)
        screen.show(notice)
        // the banner shows once its text is built (off the main thread)
        waitFor(20) { screen.container.childCount == 1 && screen.container.getChildAt(0).width > 0 }

        assertEquals(1, screen.container.childCount)
        tap(screen.container.getChildAt(0))

        assertEquals(1, screen.tapped.size)
        assertSame(notice, screen.tapped[0])
    }
}
