/*
 * Collects a group nickname, checks it and hands the accepted text to the callback registered
 * through setUpdateGroupNameListener. The caller creates the dialog, sets the listener and then
 * shows it. onCreate inflates the layout and wires the handlers. The cancelButton handler is the
 * submit path, while confirmButton only closes the dialog. A text watcher keeps the field
 * sanitised and refreshes a length counter on each edit.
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
import app.binding4.ShapeFormBinding2
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

/**
 * 设置群昵称
 * */
class GroupNameDialog(context: Context) : Dialog(context, R.style.dialogTheme) {

    private var groupName: String? = null
    private lateinit var binding: ShapeFormBinding2
    /**
     * Must be set before the submit path runs; as a lateinit it throws if it is read while still
     * unset.
     */
    private lateinit var updateGroupNameListen: (String) -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShapeFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        bindEvents()
    }

    override fun show() {
        super.show()
        // Attributes are changed after super.show() so the window exists; the dialog is centered,
        // full width and as tall as its content.
        val window = window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    fun setUpdateGroupNameListener(updateGroupNameListen: (String) -> Unit) {
        this.updateGroupNameListen = updateGroupNameListen
    }

    private fun bindEvents() {
        binding.confirmButton.clickWithTrigger { dismiss() }
        binding.cancelButton.clickWithTrigger {
            // Removes every plain space, so " a b " becomes "ab"; isBlank then rejects input that
            // was empty, only spaces or only other whitespace.
            val groupNameContent = binding.inputEditText.text.toString().replace(" ", "")
            if (groupNameContent.isBlank()) {
                ToastUtils.show("请输入群组名称")
                return@clickWithTrigger
            }
            // On a hit, the masked text replaces the field content, which also runs the text
            // watcher, and the user must confirm before anything is sent.
            val contentEntity = SensitiveWordFilter.filter(groupNameContent)
            if (contentEntity.contain) {
                binding.inputEditText.setText(contentEntity.result)
                DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
                    override fun onCancel() {
                        //取消
                    }

                    override fun onConfirm() {
                        //确认
                        dismiss()
                        // Sends the masked result, falling back to the space-stripped input when
                        // the filter returns null.
                        updateGroupNameListen.invoke((contentEntity.result ?: groupNameContent).toString())
                    }
                }, "取消", "确定", "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示")
                // Returns so the callback is not called here; submission waits for the prompt's
                // confirm button.
                return@clickWithTrigger
            }
            updateGroupNameListen.invoke(groupNameContent)
            dismiss()
        }
        // Consumes only key events whose code is Enter; editor actions that arrive with a null
        // event return false and get default handling.
        binding.inputEditText.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val select = binding.inputEditText.text.toString()
                val result = AppUtils.sanitizeAndTrim(select);
                // When sanitising changed the text, setText fires this watcher again, and that
                // nested pass sees matching text and updates the counter, so this pass returns
                // early with the cursor placed at the end.
                if (select != result) {
                    binding.inputEditText.setText(result)
                    binding.inputEditText.setSelection(result!!.length)
                    return
                }
                // Shows the length against 12, e.g. 5 characters gives 5/12.
                binding.hintText.text = "${select.length}/12"
            }
        })
    }

}
