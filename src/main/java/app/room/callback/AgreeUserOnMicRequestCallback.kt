/*
 * Reacts to the agree-on-mic response by parsing a string-payload BaseEntity. It calls
 * onAgreeUserOnMic on success, toasts msg on failure, and dismisses the loading dialog in
 * onFinished.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class AgreeUserOnMicRequestCallback(private val callback: RoomCallback?) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // Only the code is checked; the string data is ignored, so a success reply with null data
        // still notifies.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.onAgreeUserOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Closes the loading dialog opened elsewhere before the request.
     */
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
