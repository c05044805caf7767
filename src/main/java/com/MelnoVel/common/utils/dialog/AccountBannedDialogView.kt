/*
 * Shows a centered popup about an account ban: a tip line, the reason after a fixed label, and a
 * button text. onCreate binds the layout, onShow makes the view named titleText call dismiss()
 * when clicked, and onWindowVisibilityChanged copies the stored strings into the views, so
 * setTipAndReason must run before the window becomes visible.
 */
package com.melnovel.common.utils.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.StatusRowBinding
import com.MelnoVel.app.R

class AccountBannedDialogView(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: StatusRowBinding
    private var tip: String= ""
    private var reason:String = ""
    private var buttonText:String = "知道了"


    fun setTipAndReason(tip: String,reason:String){
        this.tip = tip
        this.reason = reason
    }

    override fun onClick(v: View?) {
       dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialogAccountBanned
    }


    override fun onCreate() {
        super.onCreate()
         binding = StatusRowBinding.bind(popupImplView)
    }

    override fun onShow() {
        binding.titleText.setOnClickListener(this)
        super.onShow()
    }

    @SuppressLint("SetTextI18n")
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        binding.subtitleText.text = tip
        binding.valueText.text = "封禁原因:${reason}"
        binding.titleText.text = buttonText
    }
}
