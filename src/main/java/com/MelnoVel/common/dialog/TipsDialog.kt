/*
 * Shows the tips string in an attached popup's label. The string is read once in onCreate, so
 * assigning tips afterwards does not change the label that is shown.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding4.ConstraintItemBinding
import com.MelnoVel.app.R
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class TipsDialog(context: Context, var tips: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialogTips
    }

    private lateinit var binding: ConstraintItemBinding

    override fun onCreate() {
        super.onCreate()
        binding = ConstraintItemBinding.bind(popupImplView)
        binding.label.text = tips
    }
}
