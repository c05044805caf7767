/*
 * Shows a centered popup with an optional title, a message and one button, and tapping the button
 * only dismisses it. Callers pass the texts through setTexts before showing. The texts are copied
 * into the bound views each time the window visibility changes, which relies on onCreate having
 * already bound the layout.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.view.View
import app.binding4.ThreeTextBinding
import com.lxj.xpopup.core.CenterPopupView
import res.R

class CommonConfirmDialogView(context: Context) : CenterPopupView(context), View.OnClickListener {


    /**
     * Button label used when setTexts is never called.
     */
    private var confirmText = "确认"
    private var title = ""
    private var content = ""

    private lateinit var binding: ThreeTextBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_confirm
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // The binding exists only from this point on, and both onShow and
        // onWindowVisibilityChanged read it.
        binding = ThreeTextBinding.bind(popupImplView)

    }

    override fun onShow() {
        binding.firstText.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // An empty title hides the title view entirely instead of leaving a blank line.
        if (title.isNullOrEmpty()) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.text = title
            binding.thirdText.visibility = View.VISIBLE
        }
        binding.secondText.text = content
        binding.firstText.text = confirmText


    }

    fun setTexts(btnConfirmTxt: String, content: String, title: String) {
        this.confirmText = btnConfirmTxt
        this.content = content
        this.title = title

    }



}
