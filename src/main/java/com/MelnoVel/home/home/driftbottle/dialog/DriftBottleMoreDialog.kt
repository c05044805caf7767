/*
 * An attached popup for one bottle whose deleteView tap calls cb with 1 and driftBottleId. The
 * handler does not dismiss, so the popup stays open after the tap.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.content.Context
import com.melnovel.common.utils.setDebouncedListener
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R
import databinding.DriftBottleMoreBinding

class DriftBottleMoreDialog(context: Context, val driftBottleId: Int,
                            var cb: ((Int, id: Int) -> Unit)?
) : AttachPopupView(context) {
    private lateinit var binding: DriftBottleMoreBinding

    override fun getImplLayoutId(): Int {
        return R.layout.driftBottleMoreDialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DriftBottleMoreBinding.bind(popupImplView)
    }

    override fun beforeShow() {
        super.beforeShow()

        binding.deleteView.setDebouncedListener {
            // cb!! throws NullPointerException if cb is null at tap time.
            cb!!.invoke(1, driftBottleId)

        }
    }
}
