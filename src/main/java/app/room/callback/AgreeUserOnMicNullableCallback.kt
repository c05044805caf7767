/*
 * Handles the reply to a request that lets a user onto the mic. A success code notifies the
 * optional RoomCallback, any other code toasts the server message, and the loading dialog is
 * closed when the request finishes.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class AgreeUserOnMicNullableCallback(private val callback: RoomCallback?) : RequestCallback2 {


    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // With a null callback, a success reply does nothing visible, since no toast is shown on
        // this branch.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.onAgreeUserOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Dismisses the shared LoadingDialogHelper dialog, which this callback never shows itself.
     */
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
