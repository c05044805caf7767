/*
 * Asks for a short text in a dialog. Every edit is passed through AppUtils sanitizeAndTrim and
 * written back when the result differs, and a counter shows the length against 8. Confirm hands
 * the text to OnConfirmListener and then dismisses; the other button only dismisses. show()
 * centers the window at full width after showing it.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import app.binding4.ShapeFormBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.AppUtils

class TextInputDialog(context: Context, private val listener: OnConfirmListener) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: ShapeFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShapeFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }


    private fun setupListeners() {
        binding.shapeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Reads the field's whole current text instead of the sequence argument.
                val str = binding.shapeEditText.text.toString()
                val result = AppUtils.instance.sanitizeAndTrim(str)
                // setText re-enters this callback. The comparison stops the loop once sanitizing
                // no longer changes the text.
                if (str != result) {
                    binding.shapeEditText.setText(result)
                    // Puts the cursor at the end of the rewritten text so that typing continues
                    // there.
                    binding.shapeEditText.setSelection(result!!.length)
                }
                // With five characters this shows "5/8". The 8 is only displayed here, not
                // enforced.
                binding.textView3.text = "${binding.shapeEditText.length()}/8"
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.shapeTextView2.setOnClickListener {
            // Passes the field's text as it stands, which is the last sanitized value.
            listener.onConfirm(binding.shapeEditText.text.toString())
            dismiss()
        }
        binding.shapeTextView1.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Overrides the window attributes after showing: centered, stretched to the screen width,
        // with height wrapping the content.
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * Receives the confirmed text once, just before the dialog dismisses.
     */
    interface OnConfirmListener {
        fun onConfirm(input: String)
    }
}
