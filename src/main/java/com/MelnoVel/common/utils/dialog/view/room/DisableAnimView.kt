/*
 * A bottom popup with a toggle that turns room gift animations off. The toggle starts from the
 * stored "disableRoomGiftAnim" flag, which is false when absent. Each change is passed to
 * clearGiftAnim and then saved under the same key.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import com.melnovel.common.utils.MmkvStore
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.ToggleBinding
import com.MelnoVel.app.R

class DisableAnimView constructor(context: Context,private val clearGiftAnim: (Boolean) ->Unit) : BottomPopupView(context) {
    private lateinit var binding: ToggleBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_disable_anim
    }

    override fun onCreate() {

        super.onCreate()
        binding = ToggleBinding.bind(popupImplView)
        val state = MmkvStore.getBooleanOrDefault("disableRoomGiftAnim", false)
        // The stored state is set before the listener is attached, so restoring it does not fire
        // clearGiftAnim.
        binding.toggleButton.isChecked = state
        binding.toggleButton.setOnCheckedChangeListener{ _, isChecked ->
            onAnimSwitchChanged(isChecked)
        }
    }

    private fun onAnimSwitchChanged(isChecked: Boolean) {
          clearGiftAnim(isChecked)
          MmkvStore.putBoolean("disableRoomGiftAnim",isChecked)
    }
}
