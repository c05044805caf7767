/*
 * Shows a confirmation dialog in one of two button modes: a single button when singleButtonText is
 * non-empty, otherwise a cancel/commit pair routed to DialogListener. Builder writes the texts and
 * listeners into a dialog created up front. onCreate inflates the layout and calls setupViews,
 * which copies those values into the views, so values set after the first show() are not
 * displayed. The subtitle can color one part of the title, and show() centers the window at its
 * content size.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding4.ActionBarBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

class CommonDialog(context: Context) : Dialog(context, R.style.dialogStyle) {

    /**
     * Feeds both setCanceledOnTouchOutside and setCancelable in onCreate, so the back key and an
     * outside touch follow the same setting.
     */
    private var cancelable: Boolean = true
    private lateinit var binding: ActionBarBinding

    var title: String= ""
    var listener: DialogListener? = null
    var cancelText: String = ""
    var commitText: String = ""
    var topTitle: String = ""
    /**
     * Colored where it first appears in title; null, empty or absent text leaves the title plain.
     */
    var highlightText: String? = null
    var singleListener: SingleListener? = null
    var singleButtonText: String = ""

    interface SingleListener {
        fun commit()
    }

    interface DialogListener {
        /**
         * Has an empty default body, so implementers need only provide commit.
         */
        fun cancel() {}
        fun commit()
    }

    class Builder(context: Context) {
        /**
         * Exposed as a field as well as through getDialog, so Java callers can reach the dialog
         * directly.
         */
        @JvmField val dialog: CommonDialog = CommonDialog(context)

        fun setCancelText(cancelText: String): Builder {
            dialog.cancelText = cancelText
            return this
        }

        fun setCommitText(commitText: String): Builder {
            dialog.commitText = commitText
            return this
        }

        fun setListener(listener: DialogListener?): Builder {
            dialog.listener = listener
            return this
        }

        fun setHighlightText(highlightText: String?): Builder {
            dialog.highlightText = highlightText
            return this
        }

        fun setTitle(title: String): Builder {
            dialog.title = title
            return this
        }

        fun setTopTitle(topTitle: String): Builder {
            dialog.topTitle = topTitle
            return this
        }

        fun setSingleButton(singleBtnText: String, listener: SingleListener?): Builder {
            dialog.singleButtonText = singleBtnText
            dialog.singleListener = listener
            return this
        }

        fun getDialog(): CommonDialog {
            return dialog
        }
    }

    /**
     * start and end are character indices into text, with end exclusive; they must lie within text
     * or setSpan throws.
     */
    private fun buildHighlight(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        val span = ForegroundColorSpan(Color.parseColor("#00BFBC"))
        // The span covers [start, end).
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun setupViews() {
        if (!highlightText.isNullOrEmpty()) {
            // Only the first occurrence is colored: for the title "Delete 3 files?" and highlight
            // "3", start is 7 and the span covers [7, 8).
            val start = title.indexOf(highlightText!!)
            if (start != -1) {
                binding.subtitleText.text =
                    buildHighlight(title, start, start + highlightText!!.length)
            } else {
                binding.subtitleText.text = title
            }
        } else {
            binding.subtitleText.text = title
        }
        if (topTitle.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = topTitle
        }

        // Single-button mode wins whenever this text is non-empty, and in that mode setupViews
        // never wires listener.
        if (singleButtonText.isNotEmpty()) {
            // 如果SingleButtonText存在，仅显示第三个按钮，隐藏底部布局
            binding.thirdButton.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE

            binding.thirdButton.text = singleButtonText

            binding.thirdButton.clickWithTrigger {
                dismiss()
                singleListener?.commit()
            }
        } else {
            // 如果SingleButtonText不存在，隐藏第三个按钮，显示底部布局
            binding.thirdButton.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE

            binding.firstButton.text = cancelText
            binding.secondButton.text = commitText
            binding.secondButton.text = commitText

            // Each button dismisses the dialog first and then notifies the listener; with a null
            // listener the button only dismisses.
            binding.firstButton.clickWithTrigger {
                dismiss()
                listener?.cancel()
            }

            binding.secondButton.clickWithTrigger {
                dismiss()
                listener?.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionBarBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        this.setCanceledOnTouchOutside(cancelable)
        this.setCancelable(cancelable)

        this.setupViews()
    }

    override fun show() {
        super.show()
        val attributes = this.window!!.attributes
        // The gravity, width and height are applied after the window is shown.
        attributes.gravity = Gravity.CENTER
        // WRAP_CONTENT in both directions sizes the dialog to its layout rather than to the
        // screen.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = attributes
    }
}
