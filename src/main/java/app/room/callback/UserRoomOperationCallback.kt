/*
 * Reports whether a room operation request succeeded, closing the loading dialog when the request
 * finishes. Success is decided by the envelope code alone.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * The operation value is echoed back to the listener, so it can tell which requested operation
 * succeeded without reading the body.
 */
class UserRoomOperationCallback(private val listener: RoomCallback?, private val operation: Int) : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        // The payload is ignored, and only the envelope code decides whether the listener hears of
        // the operation.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.userRoomOperation(operation)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

}
