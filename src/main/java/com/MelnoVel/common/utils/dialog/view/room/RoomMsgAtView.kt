/*
 * An attached popup that shows a single text label; tapping the label runs the caller's onClick
 * callback and then dismisses the popup.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R
import app.binding4.SingleTextBinding

class RoomMsgAtView(context: Context,val onClick: ()-> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.single_text
    }

    private lateinit var binding:SingleTextBinding
    override fun onCreate() {
        super.onCreate()
        binding = SingleTextBinding.bind(popupImplView)

    }

    override fun onShow() {
        // This uses binding, so it depends on onCreate having run before the first show; later
        // shows just replace the listener with an identical one.
        bindClick()
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

    }

    private fun bindClick() {
        binding.labelText.setOnClickListener {
            onClick()
            dismiss()
        }
    }

}
