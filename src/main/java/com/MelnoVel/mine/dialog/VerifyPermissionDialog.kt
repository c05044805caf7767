/*
 * Top popup that shows the verify-permission layout and binds its root view when created; it has
 * no other behavior.
 */
package com.melnovel.mine.dialog

import android.content.Context
import com.MelnoVel.app.R
import com.melnovel.common.dialog.TopPopupView
import app.ui.binding.SingleRootBinding

class VerifyPermissionDialog(context: Context) : TopPopupView(context) {
    private lateinit var binding: SingleRootBinding
    private fun bindViews(){
        binding = SingleRootBinding.bind(popupImplView)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_verify_permission
    }

    override fun onCreate() {
        super.onCreate()
        bindViews()
    }
}
