/*
 * Bottom popup for renaming a fans group. It shows the current plate, previews the typed name
 * live, and posts the new name to the server, passing the accepted name to successCb. A submission
 * passes three gates in order: the tap handler's character check, a minimum length, and a
 * sensitive-word filter that may replace the text and ask for confirmation before retrying. Only a
 * response whose code equals the success code runs the callback and closes the dialog.
 */
package com.melnovel.mine.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.ui.binding.FansGroupInputBinding
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AnchorRoom.JoinFansGroupEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import app.callback3.RequestCallback2

/**
 * groupData may be null, in which case the plate is not filled. successCb must be set whenever a
 * submission can succeed, because it is invoked with !!.
 */
class UpdateFansGroupDialog(context: Context, var groupData: JoinFansGroupEntity ?,var successCb: ((String)-> Unit)? ) : BottomPopupView(context) {

    private lateinit var binding: FansGroupInputBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_fans_group
    }

    override fun onCreate() {
        super.onCreate()
        binding = FansGroupInputBinding.bind(popupImplView)
        clickWithTrigger(binding.titleText){
            dismiss()
        }
        clickWithTrigger(binding.hintText){
            val txt = binding.inputEdit.text.toString()
            // Empty text passes this check so that submitGroupName reports the length error. The
            // pattern allows ASCII letters, digits and CJK characters in U+4E00–U+9FA5, so "ab_1"
            // is rejected because of the underscore.
            if (txt.isEmpty() || txt.matches("^[a-z0-9A-Z\\u4e00-\\u9fa5]+\$".toRegex())) {
                submitGroupName()
            } else {
                ToastUtils.show("请输入数字、英文或者汉字")
            }
        }
        groupData?.let {
            // When groupData is present, both imgUrl and fansGroupName must be non-null, or !!
            // throws.
            val url = it.imgUrl!!
            val name = it.fansGroupName!!
            binding.plateView.setGroup(url, name)
            binding.plateView.setNameStyle(15f, 85)
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Invalid text only shows a toast and leaves the preview at the last valid name;
            // clearing the field restores the group's current name.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val txt = binding.inputEdit.text.toString()
                if (txt != ""){
                    if (txt.matches("^[a-z0-9A-Z\\u4e00-\\u9fa5]+\$".toRegex())) {
                        // 只包含字母、数字和汉字
                        binding.plateView.setNameText(txt)
                    } else {
                        ToastUtils.show("请输入数字、英文或者汉字")
                    }
                }else{
                    groupData?.let {
                        binding.plateView.setNameText(it.fansGroupName)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }
    private fun submitGroupName() {
        // Only the length (at least 2) is checked here; the tap handler applies the character rule.
        if (binding.inputEdit.text.toString().length < 2){
            ToastUtils.show("请输入正确的粉团名称")
            return
        }
        val result = SensitiveWordFilter.filter(binding.inputEdit.text.toString())
        // Masked text is written back to the field and the preview, and confirming re-runs the
        // whole method on it, so the request is sent only once the filter reports nothing.
        if (result.contain) {
            binding.inputEdit.setText(result.result)
            binding.plateView.setNameText(result.result)
            DialogLauncher.showPublishDialog(
                context, object : PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        submitGroupName()
                    }

                    // Cancelling keeps the masked text in the field for further editing.
                    override fun onCancel() {

                    }
                },"取消","确定","您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?","温馨提示")
            return
        }
        val params = RequestParams2("chatroom/broadcast/modifyFansGroupName", false)
        // contain is false at this point, so result holds the text exactly as it was checked.
        params.addParam("fansGroupName",result.result)

        RequestClient.getInstance().request(
            false,
            true,
            params,
            object : RequestCallback2 {

                override fun requestSuccess(response: String) {
                    super.requestSuccess(response)
                    // The anonymous TypeToken subclass keeps the generic BaseEntity<String?> type
                    // for Gson.
                    val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                    val entity: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type)
                    // The server message is shown whatever the code is; on failure the dialog
                    // stays open.
                    ToastUtils.show(entity.msg)
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        successCb!!(result.result)
                        dismiss()
                    }
                }

            }
        )


    }

}
