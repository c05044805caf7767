/*
 * Processes the reply of a horn publish request. The JSON is parsed as BaseEntity<String>. On a
 * success code the required room listener gets hornPublish; otherwise the message is toasted.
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
 * 功能描述：喇叭发布回调
 *
 */
class HornPublishCallback(private val listener: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = HornPublishResultType().type
        val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        // The listener is non-null here, so no safe call is needed.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener.hornPublish()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * The TypeToken subclass keeps the parameterized BaseEntity<String> type for deserialization.
     */
    class HornPublishResultType : TypeToken<BaseEntity<String>>()
}
