/*
 * Bottom sheet that reads a typed gift quantity and hands it to block. onCreate focuses the input
 * and makes the title text act as the confirm control, which parses and caps the number, hides the
 * keyboard and then dismisses.
 */
package com.melnovel.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.binding.InputFormBinding
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R

@SuppressLint("ViewConstructor")
class GiftInputNumDialog(
    var mContext: Context,
    private var block: (Int) -> Unit,
) : BottomPopupView(mContext) {
    private lateinit var binding: InputFormBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_gift_input_num

    override fun onCreate() {
        super.onCreate()
        binding = InputFormBinding.bind(getPopupImplView())
        binding.inputField.requestFocus()
        binding.titleText.clickWithTrigger {
            if (binding.inputField.text.toString().isEmpty()) return@clickWithTrigger
            // BigInteger parsing accepts digit strings too long for Int. For example,
            // "123456789012" is capped to 9999 on the next line instead of failing. Non-numeric
            // text returns without any effect.
            val i = binding.inputField.text.toString().toBigIntegerOrNull() ?: return@clickWithTrigger
            val n = if (i > 9999.toBigInteger()) 9999 else i.toInt()
            hideKeyboard()
            block(n)
            dismiss()
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
