/*
 * Shows a centered popup like the plain confirm dialog, but a tap on its button first reports to
 * the ConfirmListener given at construction and then dismisses. The texts given to setTexts are
 * stored and applied to the bound views on each window visibility change, so they should be set
 * before the popup is shown.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.view.View
import app.binding4.ThreeTextBinding
import com.lxj.xpopup.core.CenterPopupView
import res.R

class CommonOntButtonDialogView(
    context: Context, private val selectListener: ConfirmListener
) : CenterPopupView(context), View.OnClickListener {


    private var confirmText = "确认"
    private var title = ""
    private var content = ""

    private lateinit var binding: ThreeTextBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_confirm
    }

    override fun onClick(v: View?) {
        // Only the button gets this click listener in onShow, so the callback fires for it, and
        // any click that arrives ends in dismiss.
        when (v) {
            binding.firstText -> {
                selectListener.onConfirm()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = ThreeTextBinding.bind(popupImplView)

    }

    override fun onShow() {
        binding.firstText.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (title.isNullOrEmpty()) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.text = title
            binding.thirdText.visibility = View.VISIBLE
        }
        binding.secondText.text = content
        binding.firstText.text = confirmText


    }

    /**
     * This only stores the texts. The views change on the next window visibility change, so a call
     * made while the popup is visible shows nothing until then.
     */
    fun setTexts(btnConfirmTxt: String, content: String, title: String) {
        this.confirmText = btnConfirmTxt
        this.content = content
        this.title = title

    }

    interface ConfirmListener {
        fun onConfirm()
    }


}
