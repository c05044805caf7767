package app.account.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.VisitorEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 * Retrieves the visitor list and delivers it to VisitorListCallback.onVisitorList, toasting msg
 * for any non-success code. onFinished closes the loading dialog through LoadingDialogHelper.
 * Connection failures and the other hooks use the RequestCallback2 defaults with no toast of their
 * own.
 */
class VisitorListRequestCallback(private val callback: VisitorListCallback) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        // The TypeToken keeps List<VisitorEntity>, so Gson builds a typed list for data.
        val token = object : TypeToken<BaseEntity<List<VisitorEntity>>>() {}.type
        val baseEntity =
            GsonProvider.getGson().fromJson<BaseEntity<List<VisitorEntity>>>(result, token)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // A success code is assumed to carry data. If data is null, the !! throws
            // NullPointerException inside requestSuccess instead of reaching the callback.
            callback.onVisitorList(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
