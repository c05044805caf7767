/*
 * Lets the user edit a room announcement. The current announcement appears as the input hint. When
 * hintView is tapped, the text is checked for sensitive words and then passed with the room id to
 * AnnouncementListener, which performs the save. Tapping labelView just closes the dialog.
 */
package com.melnovel.mine.room_manage.view

import android.content.Context
import android.view.View
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding.EditFormBinding2
import com.MelnoVel.app.R

/**
 *   修改房间公告的弹窗
 */
class ModifyRoomAnnouncementDialog(
    context: Context,
    private val selectListener: AnnouncementListener, var roomId: Int, var announcement: String
) : CenterPopupView(context), View.OnClickListener {
    private lateinit var binding: EditFormBinding2

    override fun getImplLayoutId(): Int = R.layout.dialog_modify_room_announcement

    override fun onClick(v: View?) {
        if (v == binding.hintView) {
            // The filter result reports whether any sensitive word was found and holds the masked
            // text.
            val filterResult = SensitiveWordFilter.filter(binding.inputView.text.toString())
            if (filterResult.contain) {
                // Writes the masked text back into the field, so a later confirm submits the
                // masked version rather than what the user typed.
                binding.inputView.setText(filterResult.result)
                DialogLauncher.showPublishDialog(
                    context,
                    object : PublishDialogView.ButtonListener {
                        override fun onCancel() {}
                        override fun onConfirm() {
                            selectListener.submit(roomId, binding.inputView.text.toString())
                            dismiss()
                        }
                    },
                    "取消", "确定", "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示"
                )
                // Returning here keeps this dialog open under the prompt. Cancel leaves the masked
                // text in place for further editing, while confirm submits it and closes the
                // dialog.
                return
            }
            // Text without sensitive words is submitted directly, and the dismiss below closes the
            // dialog. The text is not checked for emptiness first.
            selectListener.submit(roomId, binding.inputView.text.toString())
        }
        dismiss()
    }

    override fun onCreate() {
        binding = EditFormBinding2.bind(this.popupImplView)
        super.onCreate()
    }

    override fun onShow() {
        // The announcement is shown only as a hint, so the field starts empty and submitting
        // without typing sends an empty string.
        binding.inputView.hint = announcement
        binding.labelView.setOnClickListener(this)
        binding.hintView.setOnClickListener(this)
        super.onShow()
    }

    interface AnnouncementListener {
        fun submit(roomId: Int, content: String)
    }
}
