/*
 * Shows a nickname editor in a centered, full-width dialog. It is pre-filled with the current
 * value and shows a live character counter out of 7. Every edit goes through
 * AppUtils.instance.sanitizeAndTrim, and on submit the text is run through SensitiveWordFilter.
 * Clean text is reported at once, while flagged text is first shown masked and needs confirmation
 * in a second dialog. The listener receives the filtered text with all spaces removed, and only
 * after this dialog is dismissed.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import app.binding4.InputDialogBinding
import com.MelnoVel.app.R

class ChangeNickNameDialog(
    private val context: Context,
    private var nickName: String?,
    updateNikeNameListener: NickNameUpdateListener,
    private var hint: String = "更改昵称"
) : Dialog(context, R.style.dialogTheme) {

    /**
     * Callers can read the listener, but only code inside this class can replace it.
     */
    var listener: NickNameUpdateListener? = updateNikeNameListener
        private set

    private lateinit var binding: InputDialogBinding

    interface NickNameUpdateListener {
        fun onNickNameChanged(nickName:String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title view is looked up by id after setContentView, so hint appears as the dialog
        // title, not as the input field's hint.
        findViewById<TextView>(R.id.titleText).text = hint
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initViews()
    }

    override fun show() {
        super.show()
      // This runs after super.show() so the window already exists, and assigning the attributes
      // back is what makes the window apply the new gravity and size.
      window!!.attributes= window!!.attributes.apply {
            gravity = Gravity.CENTER
            width= ViewGroup.LayoutParams.MATCH_PARENT
          height =ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    private fun initViews() {
        binding.inputField.setText(nickName)
        // The counter shows the current length over 7, e.g. "abc" gives 3/7 and a null nickname
        // gives 0/7.
        binding.hintText.text = "${nickName?.length ?: 0}/7"

        binding.primaryButton.clickWithTrigger {
            this.dismiss()
        }
        binding.secondaryButton.clickWithTrigger {
          val  filterEntity = SensitiveWordFilter.filter(binding.inputField.text.toString());
          // Spaces are stripped only from the reported value, e.g. a result of "a b" reports "ab",
          // while the field keeps the filter's result as is.
          val string = filterEntity.result.replace(" ", "");
            // Flagged input is not submitted directly: the field shows the masked text, onConfirm
            // does the dismiss and notify, and onCancel leaves this dialog open for further
            // editing.
            if (filterEntity.contain) {
                binding.inputField.setText(filterEntity.result);
                 DialogLauncher.showPublishDialog(context, object :
                    PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        dismiss()
                        listener?.onNickNameChanged(string)
                    }

                    override fun onCancel() {

                    }
                },"取消","确定","您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?","温馨提示")
            } else {
                dismiss()
                listener?.onNickNameChanged(string)
            }
        }

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 文本变化前回调
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 文本变化中回调
                    val original = binding.inputField.text.toString()
                    val cleaned = AppUtils.instance.sanitizeAndTrim(original)
                    // 内容被处理过时替换为处理后的文本
                    if (original != cleaned) {
                        binding.inputField.setText(cleaned)
                        // Replacing the text resets the cursor, so it is moved to the end to let
                        // typing continue.
                        binding.inputField.setSelection(cleaned!!.length)
                    }
                    // The count is taken after any cleaning, so the label matches the text
                    // actually shown.
                    binding.hintText.text = "${binding.inputField.length()}/7"
                }

                override fun afterTextChanged(s: Editable?) {
                    // 文本变化后回调
                }
            }
        )

    }


}
