/*
 * Edits a personal signature in a centered, full-width dialog, pre-filled from the nickName
 * argument and counting characters out of 30. Each edit is passed through
 * AppUtils.instance.sanitizeAndTrim. On submit, blank text is refused with a toast. Otherwise
 * SensitiveWordFilter decides whether the result is reported at once or only after the user
 * confirms a second dialog. The listener gets the filtered text with all spaces removed, after
 * this dialog is dismissed.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import app.binding4.InputSheetBinding
import com.MelnoVel.app.R

class SignatureEditDialog(
    context: Context,
    private var nickName: String?,
    updateNikeNameListener: SignatureUpdateListener,
    private var hint: String
) : Dialog(context, R.style.dialogTheme) {

    /**
     * Callers can read the listener, but it is only replaced inside this class.
     */
    var listener: SignatureUpdateListener? = updateNikeNameListener
        private set

    interface SignatureUpdateListener {
        fun onUpdate(signature:String?)
    }

    private lateinit var binding: InputSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The hint argument has no default value and is shown as the title text.
        findViewById<TextView>(R.id.titleText).text = hint
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initViews()
    }

    override fun show() {
        super.show()
      window!!.attributes= window!!.attributes.apply {
            gravity = Gravity.CENTER
            width= ViewGroup.LayoutParams.MATCH_PARENT
          height =ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    private fun initViews() {
        binding.inputField.setText(nickName)
        // For example, an initial 12-character value shows 12/30, and a null value shows 0/30.
        binding.hintText.text = "${nickName?.length ?: 0}/30"

        binding.primaryButton.clickWithTrigger {
            this.dismiss()

        }
        binding.secondaryButton.clickWithTrigger {
            // isBlank also rejects whitespace-only input such as "   ", and this check runs before
            // any filtering.
            if(binding.inputField.text.toString().isBlank()){
                ToastUtils.show("个性签名不能为空")
                return@clickWithTrigger
            }
          val  filterEntity = SensitiveWordFilter.filter(binding.inputField.text.toString());
            // Spaces are removed only from the reported value, so the field may still show them.
            val string = filterEntity.result.replace(" ", "");
            // When the text is flagged, submission waits for onConfirm in the second dialog, and
            // onCancel keeps this dialog open with the masked text in the field.
            if (filterEntity.contain) {
                binding.inputField.setText(filterEntity.result);
                DialogLauncher.showPublishDialog(context, object :
                    PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        dismiss()
                        listener?.onUpdate(string)
                    }

                    override fun onCancel() {

                    }
                },"取消","确定","您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?","温馨提示")
            } else {
                dismiss()
                listener?.onUpdate(string)
            }
        }
        // This returns true, marking the action as handled, only for an event whose key code is
        // KEYCODE_ENTER, while editor actions that arrive with a null event are not consumed.
        binding.inputField.setOnEditorActionListener { _, _, event -> event != null && event.keyCode == KeyEvent.KEYCODE_ENTER }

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
                        binding.inputField.setSelection(cleaned!!.length)
                    }
                    // The count is taken from the field after any cleaning, so the label matches
                    // the text that is shown.
                    binding.hintText.text = "${binding.inputField.length()}/30"


                }

                override fun afterTextChanged(s: Editable?) {
                    // 文本变化后回调
                }
            }
        )

    }


}
