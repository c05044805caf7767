/*
 * Handles the reply to a random-content request. The JSON is parsed into a
 * BaseEntity<ContentByRandomEntity>. The data is passed to the non-null room listener only when
 * the code is success and data is present; every other case toasts the server message.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import app.room.callback.RoomCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ContentByRandomEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 功能描述：获取随机内容回调
 *
 */
class ContentByRandomCallback(private val listener: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = ContentByRandomResultType().type
        val entity: BaseEntity<ContentByRandomEntity> = GsonProvider.getGson().fromJson(result, type)
        // A success code with null data falls into the else branch and shows the message. The
        // preceding null check is why the !! below does not throw.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            listener.onContentByRandom(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Only forwards to the inherited connection-failure handling.
     */
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    /**
     * The TypeToken subclass preserves BaseEntity<ContentByRandomEntity> for Gson at runtime.
     */
    class ContentByRandomResultType : TypeToken<BaseEntity<ContentByRandomEntity>>()
}
