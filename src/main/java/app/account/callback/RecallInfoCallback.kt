/*
 * Delivers recall information to an optional lambda instead of a view. The parsed data is passed
 * through as it is and the reply code is not checked. So the lambda receives null both when the
 * reply has no data and when the single-argument connection failure fires. That failure also
 * toasts the error text, and onFinished dismisses the shared loading dialog.
 */
package app.account.callback

import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

class RecallInfoCallback(private val callback: ((RecallInfoEntity?) -> Unit)?) :
    RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        // The lambda is told first and the toast follows; the other failure overloads do not
        // invoke the lambda at all.
        callback?.invoke(null)
        ToastUtils.show(errMessage)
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
        val type = RecallInfoTypeToken().type
        val baseEntity: BaseEntity<RecallInfoEntity> = GsonProvider.getGson().fromJson(result, type)
        callback?.invoke(baseEntity.data)
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

}
