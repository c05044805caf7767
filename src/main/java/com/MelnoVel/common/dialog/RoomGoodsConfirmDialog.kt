/*
 * Shows a centred confirmation dialog asking whether to use a goods item on a named room. The
 * confirm button runs the action supplied through setSubmitAction, and the cancel button dismisses
 * the dialog. Both buttons go through clickWithTrigger.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding4.ConfirmDialogBinding
import com.melnovel.common.utils.clickWithTrigger
import res.R

@SuppressLint("SetTextI18n")
class RoomGoodsConfirmDialog(context: Context, private val roomName:String, private val  goodsName:String) : Dialog(context, R.style.dialogStyle) {
    private lateinit var binding: ConfirmDialogBinding
    /**
     * Left uninitialised until setSubmitAction is called; tapping confirm before that throws.
     * Confirming does not dismiss the dialog, so the action must close it if needed.
     */
    private lateinit var submitButton: () -> Unit
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageText.text = "是否对“$roomName”房间使用$goodsName"

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 防抖
        binding.confirmButton.clickWithTrigger {
            submitButton.invoke()
        }
        binding.cancelButton.clickWithTrigger {
            dismiss()
        }
    }

    fun setSubmitAction(submitButton: () -> Unit){
        this.submitButton = submitButton
    }

    /**
     * Applied after super.show, once the window exists, so the dialog wraps its content in the
     * centre.
     */
    override fun show() {
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(params)
    }
}
