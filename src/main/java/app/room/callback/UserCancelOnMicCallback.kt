/*
 * Confirms a user's cancellation from the mic. It parses a string-payload BaseEntity, calls the
 * required onUserCancelOnMic when the code matches success, toasts msg otherwise, and dismisses
 * the loading dialog when finished.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class UserCancelOnMicCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // The string data plays no part in the outcome; only the code is compared.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback.onUserCancelOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
