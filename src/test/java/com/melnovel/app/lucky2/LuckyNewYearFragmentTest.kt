package com.melnovel.app.lucky2

import androidx.fragment.app.FragmentActivity
import app.binding3.VoiceItemBinding
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.lucky.LuckyNewYearDialog
import com.MelnoVel.app.lucky2.LuckyNewYearFragment
import com.melnovel.app.room.RoomVisit
import com.melnovel.home.SignedInUser
import com.melnovel.room.utils.dialog.view.NewYearDialogView
import com.raltedor.arouter.core.RouterManager
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.service.RoomLauncher

/** The New Year wheel (job 146): a tap on its tips image opens the wheel's tips beside it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LuckyNewYearFragmentTest {

    @After
    fun tearDown() {
        AppContextHolder.canClick = true
        BackendServer.stop()
    }

    @Test
    fun theTipsImageOpensTheWheelsTips() {
        SignedInUser("13800138146", "阿年")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextHolder.canClick = true
        // The wheel's own screen, through the launcher the app routes other screens to.
        (RouterManager.getInstance().build("/app/LuckyNewYearOpenApiImpl").navigation(screen) as RoomLauncher).launch(screen)
        RoomVisit.awaitPopup(LuckyNewYearDialog::class.java)
        var page: LuckyNewYearFragment? = null
        waitFor(50) { page = screen.supportFragmentManager.fragments.filterIsInstance<LuckyNewYearFragment>().firstOrNull(); page?.view != null }

        tap(VoiceItemBinding.bind(page!!.requireView()).tipsImage)

        assertTrue(RoomVisit.awaitPopup(NewYearDialogView::class.java).isShow)
    }
}
