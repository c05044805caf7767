/*
 * Lets the user edit a nickname, sanitizing input as it is typed and showing a length counter. On
 * submit it screens the name for sensitive words before reporting it through
 * UpdateNickNameListener. When words are flagged, a second confirmation dialog decides whether the
 * space-stripped filtered name is still sent; otherwise it is sent at once. onCreate inflates the
 * layout, lets back press or an outside tap close the dialog without a callback, and wires
 * everything in setupViews.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.MelnoVel.app.R
import app.binding4.EditDialogBinding

class UpdateNickNameDialog(
    private val context: Context,
    private var nickName: String?,
    updateNikeNameListener: UpdateNickNameListener
) : Dialog(context, R.style.dialogTheme) {

    interface UpdateNickNameListener {
        fun onNickNameUpdated(nickName: String?)
    }

    private lateinit var binding: EditDialogBinding

    /**
     * Only assignable through the constructor; when null, submitting just closes the dialog.
     */
    var listener: UpdateNickNameListener? = updateNikeNameListener
        private set

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.inputField.setText(nickName)
        // The counter shows current length over 7: a 5-character name gives 5/7, and a null name
        // gives 0/7.
        binding.hintText.text = "${nickName?.length ?: 0}/7"
        binding.confirmButton.clickWithTrigger {
            dismiss()
        }
        // The submit logic hangs off cancelButton; confirmButton above only dismisses.
        binding.cancelButton.clickWithTrigger {
            val filterResult =
                SensitiveWordFilter.filter(binding.inputField.text.toString())
            // Spaces are stripped only from the reported name; a flagged input is shown back in
            // the field with its spaces kept.
            val finalString = filterResult.result.replace(" ", "")
            if (filterResult.contain) {
                binding.inputField.setText(filterResult.result)
                DialogLauncher.showPublishDialog(
                    context,
                    object : PublishDialogView.ButtonListener {
                        // Declining leaves this dialog open, with the filtered text in the field
                        // for further edits.
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            this@UpdateNickNameDialog.dismiss()
                            listener?.onNickNameUpdated(finalString)
                        }
                    },
                    "取消",
                    "确定",
                    "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?",
                    "温馨提示"
                )
                // Skips the direct submit, so in the flagged case the name is reported only from
                // onConfirm.
                return@clickWithTrigger
            }
            dismiss()
            listener?.onNickNameUpdated(finalString)
        }


        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val original = binding.inputField.text.toString()
                val filtered = AppUtils.sanitizeAndTrim(original)

                if (original != filtered) {
                    // setText re-enters this watcher, and the loop ends on the pass where the text
                    // already equals its sanitized form. setText also moves the cursor, so it is
                    // put back at the end.
                    binding.inputField.setText(filtered)
                    binding.inputField.setSelection(filtered!!.length) // 移动光标到末尾
                }
                binding.hintText.text = "${binding.inputField.length()}/7"
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setupViews()
    }

    override fun show() {
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }
}
