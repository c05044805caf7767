/*
 * Handles the reply to a follow-removal request. The body is parsed as a BaseEntity with a String
 * payload. On the success code, the RoomCallback is told to remove the follow; any other code
 * toasts the server message. onFinished calls LoadingDialogHelper.dismiss().
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

internal class FollowRemoveCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The anonymous TypeToken subclass keeps the full generic type at runtime. Gson needs that
        // type to build BaseEntity with its payload.
        val bm = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, object :
                TypeToken<BaseEntity<String?>?>() {
            }.type)
        val code = bm.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The String payload is never read. If the callback is null, the success is dropped
            // silently.
            callback?.removeFollow()
        } else {
            ToastUtils.show(bm.msg)
        }
    }
}
