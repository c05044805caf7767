/*
 * Reports the outcome of a modify request purely through toasts. A success code shows a fixed
 * success text, any other code shows the server's msg, and the Boolean in data is not consulted.
 * The callback holds no view. onFinished dismisses the shared loading dialog.
 */
package app.account.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 *  @功能描述：修改状态回调成功
 */
class ModifySuccessCallback : RequestCallback2 {
    companion object {
        /**
         * This token gives Gson the BaseEntity<Boolean> type to parse into.
         */
        class ModifyStatusType : TypeToken<BaseEntity<Boolean>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val resultBean: BaseEntity<Boolean> = GsonProvider.getGson().fromJson(result, ModifyStatusType().type)
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            ToastUtils.show("修改成功")
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }


    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun logOut(errMessage: String?) {
        super.logOut(errMessage)
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    /**
     * Runs the interface default first and then also toasts errMessage, so this two-argument
     * connection failure is the one failure hook in this class that shows text directly.
     */
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun connectFailRealReason(errCode: String, errMessage: String?) {
        super.connectFailRealReason(errCode, errMessage)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }
}
