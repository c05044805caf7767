/*
 * Parses a JSON response whose data is a boolean and passes that value to the lambda given at
 * construction. requestSuccess(result) does the work: it first runs the interface default, then
 * reads the text into BaseEntity<Boolean> through the shared Gson instance and the private type
 * token, and finally either calls back or shows the server message. Every other hook except the
 * empty onFinished and requestFail calls the RequestCallback2 default.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 返回值为布尔值的回调
 */
class BooleanCallback(private val callback: (Boolean) -> Unit) :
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

    /**
     * Left empty, so a failed request neither calls the lambda nor shows a toast.
     */
    override fun requestFail(code: Int, errMessage: String) {}

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = BooleanTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<Boolean>>(result, type)
        // Only the success code reaches the lambda; any other code shows msg as a toast instead.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback.invoke(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic argument Boolean at runtime, which Gson needs to
     * type the data field.
     */
    private class BooleanTypeToken : TypeToken<BaseEntity<Boolean>>()
}
