/*
 * Shows the server message when a response reports failure, and otherwise does nothing with the
 * payload. requestSuccess(result) first runs the interface default, then parses the text into
 * BaseEntity<RedEnvelopeEntity> and checks only the code. The parsed data is never handed
 * anywhere. Every other hook except the empty onFinished calls the RequestCallback2 default.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RedEnvelopeEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class ErrorToastCallback2 : RequestCallback2 {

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
        val type = ErrorToastTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<RedEnvelopeEntity>>(result, type)
        // With the success code nothing happens; any other code toasts msg.
        if (entity.code != HttpCode.HTTP_CODE_SUCCESS.code){
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Keeps the full generic type BaseEntity<RedEnvelopeEntity> available to Gson at runtime.
     */
    private class ErrorToastTypeToken : TypeToken<BaseEntity<RedEnvelopeEntity>>()
}
