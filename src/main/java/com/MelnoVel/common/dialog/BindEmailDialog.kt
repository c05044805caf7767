/*
 * Lets the user type an email address and passes the trimmed, format-checked text to a
 * BindEmailListener. onCreate inflates the layout and calls setupViews, which fills the views from
 * the constructor values and wires the buttons and input watchers. show() then stretches the
 * window to full width. The confirm button either shows a toast and stays open, or dismisses the
 * dialog and reports the email; primaryButton only dismisses.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import app.binding4.FormDialogBinding
import com.raltedor.toolkit.check.CheckUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.AppUtils
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class BindEmailDialog(
    context: Context,
    private val contentCentered: Boolean = false,
    private val title: String,
    private val confirm: String,
    bindEmailListener: BindEmailListener,
    private val initialEmail: String? = ""
) : Dialog(context, R.style.dialogStyle) {

    private lateinit var binding: FormDialogBinding
    /**
     * Set only from the constructor; the private setter stops outside code from replacing it, but
     * it can still be read.
     */
    var listener: BindEmailListener? = bindEmailListener
        private set

    interface BindEmailListener {
        fun onEmailBound(email: String?)
    }

    private fun setupViews() {
        // A null or empty initialEmail leaves the field as the layout defines it.
        if (!initialEmail.isNullOrEmpty()) {
            binding.inputField.setText(initialEmail)
        }

        binding.primaryButton.clickWithTrigger { dismiss() }
        binding.labelTwo.text = title
        // True shows contentTv and false hides it, so the flag decides whether that view appears
        // at all.
        if (contentCentered) {
            binding.contentTv.setVisible()
        } else {
            binding.contentTv.setGone()
        }
        binding.confirmButton.text = confirm
        binding.confirmButton.clickWithTrigger {
            val email = binding.inputField.text.toString().trim()
            // Invalid input keeps the dialog open so the user can correct the text, and the
            // listener is not called.
            if (!CheckUtils.isEmailFormat(email)) {
                ToastUtils.show("邮箱不合法，请重新输入！")
                return@clickWithTrigger
            }
            // The dialog is dismissed before the listener runs, and the listener receives the
            // trimmed text rather than the raw field content.
            dismiss()
            listener?.onEmailBound(email)
        }

        // Enter key presses are consumed here, as isEnterKey decides.
        binding.inputField.setOnEditorActionListener { v, actionId, event ->
            isEnterKey(v, actionId, event)
        }
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = binding.inputField.text.toString()
                // When the helper returns different text, the field is rewritten and the cursor
                // moved to the end; that setText fires this watcher again, and the loop ends once
                // the helper's result matches the field.
                val filteredContent = AppUtils.instance.sanitizeAndTrim(content)
                if (content != filteredContent) {
                    binding.inputField.setText(filteredContent)
                    binding.inputField.setSelection(filteredContent!!.length)
                }
                // Shows the length of the text now in the field against 30, e.g. "12/30".
                binding.labelOne.text = "${binding.inputField.length()}/" + 30
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Returning true consumes the Enter key. IME actions that arrive
     * with a null event return false and keep their default handling.
     */
    private fun isEnterKey(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be inflated here before setupViews reads it; any earlier
        // access throws.
        binding = FormDialogBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        this.setupViews()
    }

    override fun show() {
        super.show()
        val attributes = this.window!!.attributes
        // The gravity, width and height are applied after super.show(), and assigning the attributes
        // back pushes them to the window.
        attributes.gravity = Gravity.CENTER
        // MATCH_PARENT makes the dialog as wide as its window allows instead of wrapping its
        // content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = attributes
    }
}
