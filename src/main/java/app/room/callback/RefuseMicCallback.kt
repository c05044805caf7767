/*
 * Notifies a RoomCallback listener when a refuse-mic request succeeds, and dismisses the loading
 * dialog in onFinished. requestSuccess(result) runs the interface default, then decodes the text
 * into BaseEntity<String> only to read code and msg; the string data is ignored. Because the
 * listener is nullable, a null listener turns success into a no-op, while error codes still toast.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class RefuseMicCallback(private val listener: RoomCallback?) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {
        // Dismisses the dialog through LoadingDialogHelper. Every other hook apart from
        // requestSuccess(result) only calls the RequestCallback2 default.
        LoadingDialogHelper.dismiss()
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
        val type = RefuseMicTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // On success, onRefuseUserOnMic runs if a listener was given. Any other code toasts
            // msg instead.
            listener?.onRefuseUserOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Keeps BaseEntity<String> as a generic type for Gson at runtime.
     */
    private class RefuseMicTypeToken : TypeToken<BaseEntity<String>>()
}
