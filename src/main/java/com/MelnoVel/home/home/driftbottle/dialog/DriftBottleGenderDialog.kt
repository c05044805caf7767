/*
 * An attached popup with three tappable rows. Each row passes a fixed number to cb and then
 * dismisses: 0 for titleView, 1 for subtitleView and 2 for valueView.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.content.Context
import com.melnovel.common.utils.setDebouncedListener
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R
import ui.binding.TextStatsBinding

class DriftBottleGenderDialog(context: Context,
                              var cb: ((gender: Int) -> Unit)?
) : AttachPopupView(context) {
    private lateinit var binding: TextStatsBinding

    override fun getImplLayoutId(): Int {
        return R.layout.driftBottleGenderDialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = TextStatsBinding.bind(popupImplView)
    }

    override fun beforeShow() {
        super.beforeShow()

        binding.titleView.setDebouncedListener {
            // cb!! throws NullPointerException if cb is null when a row is tapped, so the popup
            // needs a non-null cb before it is shown.
            cb!!.invoke(0)
            dismiss()
        }

        binding.subtitleView.setDebouncedListener {
            cb!!.invoke(1)
            dismiss()
        }

        binding.valueView.setDebouncedListener {
            cb!!.invoke(2)
            dismiss()
        }
    }
}
