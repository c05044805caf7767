/*
 * Parses a JSON reply as a BaseEntity with string data only to report errors. Nothing happens on
 * the success code, and any other code toasts the reply's message. onFinished dismisses the
 * loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 统一错误信息提示回调
 */
class ErrorToastCallback : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = ErrorToastTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code != HttpCode.HTTP_CODE_SUCCESS.code) {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
