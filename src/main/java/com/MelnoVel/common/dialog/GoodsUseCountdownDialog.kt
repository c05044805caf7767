/*
 * Shows a confirmation dialog that names the room and the item about to be used, at a fixed width
 * taken from R.dimen.dialogWidth. The caller must supply an action through setSubmitAction before
 * cancelButton is clicked, because that click invokes it. confirmButton only dismisses the dialog.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.DialogButtonsBinding3
import com.MelnoVel.app.R

class GoodsUseCountdownDialog(
    context: Context,
    private var roomName: String,
    private var goodsName: String
) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: DialogButtonsBinding3
    /**
     * Because this is lateinit, invoking it before setSubmitAction has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var submitButton: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogButtonsBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        binding.messageText.text =
            String.format("在“%s”房间使用 %s，使用后将在30秒后开始。", roomName, goodsName)

        // 初始化视图交互
        initViews()
    }
    fun setSubmitAction(submitButton: () -> Unit){
        this.submitButton=submitButton;

    }
    override fun show() {
        super.show()
        // 设置窗口属性
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // Only width and gravity are changed here, and the height keeps whatever value the window
        // already had.
        layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dialogWidth)
        window!!.attributes = layoutParams
    }

    private fun initViews() {
        binding.cancelButton.clickWithTrigger {
           submitButton.invoke()
        }
        binding.confirmButton.clickWithTrigger {
           this.dismiss();
        }
    }



}
