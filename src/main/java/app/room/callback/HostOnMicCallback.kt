/*
 * Parses a request's JSON reply as a BaseEntity with string data. On the success code it calls
 * onHostUnderOnMic on the optional room callback, and on any other code it toasts the reply's
 * message. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class HostOnMicCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = HostOnMicTypeToken().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.onHostUnderOnMic()

        } else {

            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
