/*
 * Parses the reply of a request that lets a user onto the mic. It dismisses the loading dialog
 * through the shared helper. On a success code it calls onAgreeUserOnMic on the optional room
 * listener; otherwise it toasts the server's message.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import app.room.callback.RoomCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 功能描述：同意用户上麦回调
 *
 */
class AgreeUserOnMicCallback2(private val listener: RoomCallback?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = AgreeUserOnMicResultType().type
        val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        // Only the code is compared; the String data field is never read.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onAgreeUserOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * This TypeToken subclass captures BaseEntity<String> so Gson's fromJson gets the complete
     * parameterized type.
     */
    class AgreeUserOnMicResultType : TypeToken<BaseEntity<String>>()
}
