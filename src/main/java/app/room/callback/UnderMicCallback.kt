/*
 * Handles the reply to a leave-mic request. It closes the loading dialog in onFinished. On a
 * success code it calls onUnderOnMic on the optional room listener, and otherwise it toasts the
 * message.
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
 * 功能描述：下麦回调
 *
 */
class UnderMicCallback(private val listener: RoomCallback?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = UnderMicResultType().type
        val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        // The reply's String data is ignored; only the code decides the branch.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onUnderOnMic()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class UnderMicResultType : TypeToken<BaseEntity<String>>()
}
