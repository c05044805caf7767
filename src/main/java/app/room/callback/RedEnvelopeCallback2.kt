package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RedEnvelopeEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * Parses a red envelope payload and passes it to the lambda given at construction.
 * requestSuccess(result) runs the interface default, decodes the text with the shared Gson into
 * BaseEntity<RedEnvelopeEntity>, and then either calls back or toasts the server message.
 * onFinished is empty and all other hooks delegate to RequestCallback2, so nothing in this class
 * itself reacts to connection or request failures.
 */
class RedEnvelopeCallback2(private val callback: (EnvelopeListEntity: RedEnvelopeEntity) -> Unit) :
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
        val type = RedEnvelopeTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<RedEnvelopeEntity>>(result, type)
        val data = entity.data
        // Both checks must pass. A success code with null data falls into the else branch and
        // toasts msg, whatever text the server sent with that code.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
            callback.invoke(data)
        } else {
            ToastUtils.show(entity.msg)
        }

    }

    /**
     * Keeps the generic type BaseEntity<RedEnvelopeEntity> at runtime for Gson.
     */
    private class RedEnvelopeTypeToken : TypeToken<BaseEntity<RedEnvelopeEntity>>()
}
