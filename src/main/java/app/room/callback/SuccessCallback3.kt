/*
 * Turns a response whose data is a string into a plain success signal on a SuccessCallback
 * listener. requestSuccess(result) runs the interface default, parses the text into
 * BaseEntity<String> through the shared Gson, and reads only code and msg; the data string is
 * discarded. onFinished is empty and every other hook calls the RequestCallback2 default. Its
 * logic is the same as SuccessStringCallback.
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
class SuccessCallback3(private val listener: SuccessCallback) :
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

    /**
     * Empty, so the end of a request triggers nothing here.
     */
    override fun onFinished() {

    }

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
        val type = SuccessTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<String>>(result, type)
        // Success calls onSuccess with no arguments. Any other code toasts msg, and the listener
        // is not told.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener.onSuccess()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Captures BaseEntity<String> so Gson decodes the data field as a string.
     */
    private class SuccessTypeToken : TypeToken<BaseEntity<String>>()
}
