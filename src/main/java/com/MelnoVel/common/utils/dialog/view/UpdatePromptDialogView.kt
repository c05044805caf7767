/*
 * A centered popup that shows a title, an optional message and a confirm label, all passed to the
 * constructor. It binds the layout on create, makes firstText close the popup, and writes the
 * three strings into their views whenever the window's visibility changes.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.LinearTextTrioBinding
import com.MelnoVel.app.R

class UpdatePromptDialogView(
    context: Context,
    title: String,
    message: String,
    confirmText: String
) : CenterPopupView(context), View.OnClickListener {
    private lateinit var binding: LinearTextTrioBinding
    private var confirmText: String = confirmText
    private var message: String = message
    private var title: String = title

    override fun getImplLayoutId(): Int {
        return R.layout.dialogUpdatePrompt
    }


    override fun onClick(v: View?) {
        // Only firstText is registered, so every click that reaches this method closes the popup.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = LinearTextTrioBinding.bind(popupImplView)
    }

    override fun onShow() {
        binding.firstText.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // This runs on every visibility change, not only on VISIBLE. An empty message hides
        // thirdText instead of leaving a blank line.
        if (message.isNullOrEmpty()) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.text = message
            binding.thirdText.visibility = View.VISIBLE
        }
        binding.secondText.text = title
        binding.firstText.text = confirmText
    }


}
