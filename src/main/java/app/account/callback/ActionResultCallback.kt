/*
 * Handles the reply to a user-center action whose payload is a plain string. The raw JSON is
 * parsed into a BaseEntity<String>, and its code selects one of three reactions on the optional
 * UserCenterView. Connection failures, logout and the numbered-result overloads fall through to
 * RequestCallback2's default methods. onFinished closes the shared loading dialog, so whoever
 * starts the request is expected to have shown it.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

class ActionResultCallback(private val userCenterView: UserCenterView?) :
    RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(res: Int, errCode: String, errMessage: String) {
        super.connectFail(res, errCode, errMessage)
    }

    override fun requestSuccess(res: Int, mcRequestResult: String) {
        super.requestSuccess(res, mcRequestResult)
    }

    override fun connectFailRealReason(errCode: String, realErrMessage: String?) {
        super.connectFailRealReason(errCode, realErrMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // StringResultTypeToken keeps the generic type at runtime, so Gson builds a BaseEntity
        // with a String payload.
        val type = StringResultTypeToken().type
        val baseEntity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        // The success code calls onRequestComplete, the unbind code calls onRefreshStart, and any
        // other code shows the server msg as a toast; a null view skips the first two silently.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            userCenterView?.onRequestComplete()
        } else if (baseEntity.code == HttpCode.HTTP_CODE_UNBIND_ALIPAY.code) {
            userCenterView?.onRefreshStart()
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

}
