/*
 * Handles responses whose caller needs no result. The body is parsed only to compare its code with
 * the success code, and a mismatch toasts the server msg. A matching code has no visible effect,
 * and connection failures and the finish signal go to the RequestCallback2 defaults.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import java.lang.reflect.Type

/**
 * 直接toast提示服务端返回的错误信息
 */
class ToastErrorCallback : RequestCallback2 {
    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(message: String, reason: String) {
       super.connectFail(message, reason)
    }

    override fun connectFail(code: Int, message: String, reason: String) {
        super.connectFail(code, message, reason)
    }

    override fun connectFailRealReason(message: String, realReason: String?) {
       super.connectFailRealReason(message, realReason)
    }

    override fun requestFail(code: Int, errMessage: String) {
       super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // ObjectResultType supplies the Type handed to Gson, and the result is read as
        // BaseEntity<Any>.
        val type: Type = ObjectResultType().type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        // The test is inverted: only a non-success code leads to any action.
        if (baseEntity.code != HttpCode.HTTP_CODE_SUCCESS.code) {
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun onFinished() {
        super.onFinished()
    }
}
