/*
 * Calls onUnderOnMic on a RoomCallback listener when a response reports success, and dismisses the
 * loading dialog in onFinished. requestSuccess(result) runs the interface default, then decodes
 * the text into BaseEntity<String> through the shared Gson; only code and msg matter. A null
 * listener makes success a no-op, while error codes still toast. The other hooks defer to
 * RequestCallback2.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class UnderMicConfirmCallback(private val listener: RoomCallback?) : RequestCallback2 {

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
        // The loading dialog closes here, not in requestSuccess, so it is dismissed whenever
        // onFinished is called.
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
        val type = StringResultTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<String>>(result, type)
        // On success, onUnderOnMic runs if a listener exists. Any other code shows msg as a toast.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onUnderOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Keeps BaseEntity<String> as a generic type for Gson at runtime.
     */
    private class StringResultTypeToken : TypeToken<BaseEntity<String>>()
}
