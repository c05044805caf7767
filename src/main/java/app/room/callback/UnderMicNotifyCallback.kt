/*
 * Calls onUnderOnMic on a RoomCallback listener when a response reports success, and dismisses the
 * loading dialog in onFinished. requestSuccess(result) runs the interface default and then parses
 * the text into BaseEntity<String>, reading only code and msg. UnderMicConfirmCallback invokes the
 * same listener method, so the listener cannot tell which of the two requests succeeded. The
 * remaining hooks defer to RequestCallback2.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class UnderMicNotifyCallback(private val listener: RoomCallback?) : RequestCallback2 {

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
        // Closes the dialog through LoadingDialogHelper each time onFinished is called.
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
        val type = UnderMicNotifyTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<String>>(result, type)
        // On success, onUnderOnMic runs if a listener was given. Any other code toasts msg, and
        // the listener hears nothing.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onUnderOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Captures BaseEntity<String> so Gson decodes the data field as a string.
     */
    private class UnderMicNotifyTypeToken : TypeToken<BaseEntity<String>>()
}
