/*
 * A centered popup with an optional title, a body text and two buttons that reports which button
 * was tapped to a ButtonListener and then closes. The caller stores texts with setDialogData
 * before showing it. onCreate binds the layout, onShow wires the two buttons, and each window
 * visibility change copies the stored fields into the views. Because the views are filled only at
 * that point, calling setDialogData after the popup is visible changes nothing until its
 * visibility changes again.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.text.SpannableString
import android.view.View
import app.binding4.LinearTextQuadBinding
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class PublishDialogView(
    context: Context,
    private val listener: ButtonListener?
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LinearTextQuadBinding

    override fun getImplLayoutId(): Int {
        return R.layout.linear_text_quad
    }

    override fun onCreate() {
        super.onCreate()
        // Every later step reads binding, so it has to be bound here before onShow or a visibility
        // change touches it.
        binding = LinearTextQuadBinding.bind(popupImplView)
    }

    override fun onShow() {
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        super.onShow()
    }

    /**
     * Defaults apply until setDialogData replaces them. Title and content start empty, so by
     * default the title view is hidden.
     */
    private var leftButtonText = "取消"
    private var rightButtonText = "确认"
    private var contentText = ""
    private var titleText = ""
    private var spannableContent: SpannableString? = null

    fun setDialogData(
        btnLeftTxt: String,
        btnRightTxt: String,
        content: String,
        title: String,
        spannableContent: SpannableString? = null
    ) {
        this.leftButtonText = btnLeftTxt
        this.rightButtonText = btnRightTxt
        this.contentText = content
        this.titleText = title
        this.spannableContent = spannableContent
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // An empty title sets the view to GONE, so it takes no space instead of leaving a blank
        // gap.
        if (titleText.isEmpty()) {
            binding.fourthText.visibility = View.GONE
        } else {
            binding.fourthText.run {
                text = titleText
                this.visibility = View.VISIBLE
            }
        }
        binding.thirdText.text = contentText
        // The plain content is set first as a fallback. A non-null, non-empty span then replaces
        // it, and a null or empty span leaves contentText shown.
        if (!spannableContent.isNullOrEmpty()) {
            binding.thirdText.setText(spannableContent)
        }
        binding.firstText.text = leftButtonText
        binding.secondText.text = rightButtonText
    }

    interface ButtonListener {
        /**
         * The empty default means an implementer only has to supply onConfirm.
         */
        fun onCancel() {}
        fun onConfirm()
    }

    override fun onClick(v: View?) {
        // Only firstText and secondText get this listener. The popup closes whatever was clicked,
        // even when listener is null.
        if (v == binding.secondText) {
            listener?.onConfirm()
        } else if (v == binding.firstText) {
            listener?.onCancel()
        }
        dismiss()
    }


}
