/*
 * Turns a reply carrying a plain string payload into a SuccessCallback signal: a success code
 * calls onSuccess, and any other code toasts the server message. Connection failures also toast.
 * Unlike the room callbacks, no loading dialog is dismissed.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class SuccessToastCallback(private val callback: SuccessCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback.onSuccess()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Shows the transport error text directly to the user and does not call super.
     */
    override fun connectFail(errCode: String, errMessage: String) {
        ToastUtils.show(errMessage)
    }

    // Nothing to do when the request finishes.
    override fun onFinished() {}
}
