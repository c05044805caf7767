/*
 * Shows a popup attached to another view; tapping its message text reports a confirmation through
 * CancelRelationListener and then closes the popup. The binding is made in onCreate and the tap
 * handler is bound in onShow, so a tap only works once the popup has been created and shown.
 */
package com.melnovel.mine.master.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import app.ui.binding.RelativeTextBinding
import com.MelnoVel.app.R

class CancleRelationView (context: Context, cancelRelationListener: CancelRelationListener) :
    AttachPopupView(context) {

    private lateinit var binding: RelativeTextBinding
    /**
     * Set once in init from the constructor argument. The safe call in handleConfirm means a null
     * listener just closes the popup.
     */
    private var listener: CancelRelationListener? = null

    init {
        listener = cancelRelationListener
    }

    interface CancelRelationListener {
        fun onClick();
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cancelRelationPopup
    }

    override fun onCreate() {
        binding = RelativeTextBinding.bind(popupImplView)
        super.onCreate()
    }

    private fun bindClickListener() {
        binding.messageText.setOnClickListener { handleConfirm(view = it);
        }
    }

    private fun handleConfirm(view: View) {
        // The listener runs before dismiss, so the caller reacts while the popup is still open.
        listener?.onClick()
        dismiss()
    }

    override fun onShow() {
        bindClickListener()
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
