package com.melnovel.common.utils.dialog.view.room

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding4.ToggleBinding
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.IxviDor
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Hiding the room's gift effects (job 108): the switch is kept, tells the room, and shows as set when opened again. */
@RunWith(RobolectricTestRunner::class)
class DisableAnimViewTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ToolkitManager.init(app)
        MmkvStore.putBoolean("disableRoomGiftAnim", false)
    }

    private fun shownSwitch(): ToggleBinding {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val popup = ShadowDialog.getLatestDialog()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as BasePopupView
        return ToggleBinding.bind(popup.popupImplView)
    }

    @Test
    fun turningTheSwitchOnHidesGiftEffectsAndIsRememberedForTheNextOpening() {
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val told = ArrayList<Boolean>()
        IxviDor.showDisableAnim(room) { told.add(it) }
        val first = shownSwitch()
        assertEquals(false, first.toggleButton.isChecked)

        first.toggleButton.performClick()

        assertEquals(listOf(true), told)
        assertTrue(MmkvStore.getBooleanOrDefault("disableRoomGiftAnim", false))
        val again = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IxviDor.showDisableAnim(again) { told.add(it) }
        assertTrue(shownSwitch().toggleButton.isChecked)
        assertEquals(listOf(true), told)
    }
}
