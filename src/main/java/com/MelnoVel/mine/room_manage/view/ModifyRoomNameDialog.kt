/*
 * Popup for renaming a room: the confirm view runs the typed name through SensitiveWordFilter and
 * reports it to NameSelectListener with roomId. When the filter reports a match, the masked text
 * replaces the input and a prompt asks before submitting; otherwise the name is reported at once.
 * A click on the other registered view closes the popup without reporting.
 */
package com.melnovel.mine.room_manage.view

import android.content.Context
import android.view.View
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding.InputDialogBinding
import com.MelnoVel.app.R

class ModifyRoomNameDialog(context: Context, private val selectListener: NameSelectListener, var roomId:Int) : CenterPopupView(context), View.OnClickListener {
    private lateinit var binding: InputDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_modify_room_name
    }


    override fun onCreate() {
        binding = InputDialogBinding.bind(popupImplView)
        super.onCreate()
    }

    override fun onClick(v: View?) {
        if (v == binding.hintText) {
            // entity.contain flags a match and entity.result holds the masked text shown back to
            // the user.
            var entity = SensitiveWordFilter.filter(binding.inputEdit.text.toString())
            if(entity.contain){
                binding.inputEdit.setText(entity.result)

                DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Reads the field again, so it submits the masked text set above.
                        selectListener.onNameConfirmed(roomId,binding.inputEdit.text.toString())
                        dismiss()
                    }
                }, "取消","确定", "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示" )
                // Returns without dismiss, so this dialog stays open under the prompt and keeps the
                // masked text if the user cancels.
                return
            }
            selectListener.onNameConfirmed(roomId,binding.inputEdit.text.toString())
        }
        // Reached after a direct submit and after a labelText click, which closes without
        // reporting.
        dismiss()
    }

    override fun onShow() {
        binding.labelText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        super.onShow()

    }

    interface NameSelectListener{
        fun onNameConfirmed(roomId: Int, name: String)
    }

}
