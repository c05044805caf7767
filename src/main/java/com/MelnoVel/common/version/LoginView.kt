/*
 * A centered login consent popup with four text rows. Two rows open agreement pages in WebActivity
 * and leave the popup open. One confirms by passing confirmFlag to the listener, and one cancels;
 * both close the popup. The views are bound in onCreate and get their click handlers in onShow, so
 * the order of these calls matters.
 */
package com.melnovel.common.version

import android.content.Context
import android.view.View
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.FourTextRowBinding
import com.MelnoVel.app.R

class LoginView(
    val mContext: Context,
    private val selectListener: SelectListener,
    private val confirmFlag: Boolean
) : CenterPopupView(mContext), View.OnClickListener {

    interface SelectListener {
        fun onConfirm(login: Boolean)
        /**
         * Cancel handling is optional and does nothing by default.
         */
        fun onCancel() {}
    }

    private lateinit var binding: FourTextRowBinding
    override fun getImplLayoutId(): Int {
        return R.layout.loginView
    }

    override fun onCreate() {
        super.onCreate()

        // binding is lateinit; onShow and onClick use it, so they depend on this running first.
        binding = FourTextRowBinding.bind(this.popupImplView)
    }

    override fun onShow() {
        binding.textFour.setOnClickListener(this)
        binding.textThree.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)

        super.onShow()
    }

    override fun onClick(view: View?) {
        if (view === binding.textFour) {
            // This opens the page with the token added by default, since appendToken is not
            // passed.
            WebActivity.start(
                mContext,
                "https://protocol.example/user.html",
                "用户协议"
            )
        } else if (view === binding.textThree) {
            WebActivity.start(
                mContext,
                "https://protocol.example/secret.html",
                "隐私政策"
            )
        } else if (view === binding.textTwo) {
            // The listener is told before dismiss() runs.
            selectListener.onConfirm(confirmFlag)
            dismiss()
        } else if (view === binding.textOne) {
            selectListener.onCancel()
            dismiss()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
