/*
 * Signals a SuccessCallback listener when a response with string data reports success, and toasts
 * the server message otherwise. requestSuccess(result) runs the interface default, then decodes
 * the text with the shared Gson into BaseEntity<String>; only code and msg are read. onFinished
 * does nothing and the remaining hooks pass straight to RequestCallback2, so request and
 * connection failures never reach the listener from this class.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 结果为字符串信息
 */
class SuccessStringCallback(private val listener: SuccessCallback) :
    RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {}

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = SuccessStringTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<String>>(result, type)
        // The listener is non-null, so onSuccess runs directly on success. For example, a failure
        // code toasts msg and skips the listener.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener.onSuccess()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Keeps the generic type BaseEntity<String> at runtime for Gson.
     */
    private class SuccessStringTypeToken : TypeToken<BaseEntity<String>>()
}
