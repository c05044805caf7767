/*
 * Handles a reply whose payload is a plain string inside BaseEntity, where only the code matters.
 * A success code calls onLoadMore on the optional view, and any other code toasts msg. onFinished
 * hides the shared loading dialog through LoadingDialogHelper, and the other hooks keep
 * RequestCallback2's default behaviour.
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

class ClosePageCallback(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        /**
         * This token carries BaseEntity<String> past type erasure so Gson can parse into it.
         */
        class ClosePageType : TypeToken<BaseEntity<String>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = ClosePageType().type
        val resultBean: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            view?.onLoadMore()
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

    override fun onFinished() {
        // The dismiss call goes to the helper itself rather than to a held instance, so this
        // callback needs no reference to the dialog.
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
