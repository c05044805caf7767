/*
 * Maps a string-payload reply to one of three outcomes by its code. Success calls onDataRefreshed,
 * the not-enough-money code calls onRefreshEnd, and every other code toasts the server message.
 * Both view calls are skipped when no view was passed. onFinished dismisses the shared loading
 * dialog, and the remaining hooks keep RequestCallback2's defaults.
 */
package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 *  @功能描述：数据变化回调
 */
class CodeResultCallback(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        class CodeResultType : TypeToken<BaseEntity<String>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = CodeResultType().type
        val resultBean: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        // The branches are tested top to bottom against the HttpCode values, so if two constants
        // shared a number, the success branch would win. For example, a not-enough-money reply
        // reaches onRefreshEnd without any toast.
        when(resultBean.code){
            HttpCode.HTTP_CODE_SUCCESS.code -> { view?.onDataRefreshed() }
            HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code -> { view?.onRefreshEnd() }
            else -> { ToastUtils.show(resultBean.msg) }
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

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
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
