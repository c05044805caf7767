/*
 * Shows a centred dialog that displays an integer value and collects free text for it. Tapping the
 * confirm area hands the held value and the typed text to the InputListener and closes the dialog,
 * but only when the field is non-empty. While typing, a character counter and the confirm area's
 * gradient show whether anything has been entered.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.InputFormBinding
import com.MelnoVel.app.R

class NumberInputDialog(
    context: Context,
    private var value: Int,
    private val textListener: InputListener
) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: InputFormBinding

    /**
     * Receives the value the dialog was showing together with the raw typed text; any parsing of
     * the text is up to the implementer.
     */
    interface InputListener {
        fun onInput(value: Int, text: String)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.descText.setText("" + value)
        // Empty input is ignored, so the listener only sees non-empty text and the dialog stays
        // open until something is typed.
        binding.linearLayout.clickWithTrigger {
            if (binding.inputField.text == null) {
                return@clickWithTrigger
            }
            if (binding.inputField.text.isEmpty()) {
                return@clickWithTrigger
            }
            textListener.onInput(value, binding.inputField.text.toString())
            dismiss()
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val dataStr = binding.inputField.text.toString()
                // Reads the whole field rather than the changed span, so typing "abc" shows 3/50.
                binding.titleText.setText("${dataStr.length}/50")
                val shapeBuilder = binding.linearLayout.shapeDrawableBuilder
                // Any text switches to the first gradient pair and clearing restores the second,
                // matching the empty check on click.
                if (dataStr.isNotEmpty()) {
                    shapeBuilder.setSolidGradientColors(Color.parseColor("#8694DF"), Color.parseColor("#DCBCFF")).intoBackground();
                } else {
                    shapeBuilder.setSolidGradientColors(Color.parseColor("#A0A4BA"), Color.parseColor("#C5BAD1")).intoBackground();
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun getValue(): Int {
        return value
    }

    /**
     * Touches binding, so it must only be called after onCreate has run on the first show.
     */
    fun setValue(newValue: Int) {
        value = newValue
        binding.descText.setText("" + value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setupViews()
    }

    /**
     * Attributes are set after super.show() because the first show runs onCreate and creates the
     * window content.
     */
    override fun show() {
        super.show()
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(layoutParams)
    }
}
