package app.account.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ControlUserEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 * Fetches a ControlUserEntity and hands it to the optional onResult lambda. On a connection
 * failure that reports an error code and message, the lambda gets null and the message is toasted.
 * On success the parsed data is passed on. onFinished closes the loading dialog through
 * LoadingDialogHelper, and the other hooks defer to RequestCallback2.
 */
class ControlUserCallback( private val onResult: ((ControlUserEntity?) -> Unit)?) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        this.onResult?.invoke(null)
        ToastUtils.show(errMessage)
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
        val type = object : TypeToken<BaseEntity<ControlUserEntity>>() {}.type
        val entity: BaseEntity<ControlUserEntity> = GsonProvider.getGson().fromJson(result, type)
        // The response code is not checked here, so onResult receives whatever data was parsed,
        // including null when the body has none.
        this.onResult?.invoke(entity.data)
    }
}
