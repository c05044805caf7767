/*
 * Handles the reply to a follow request. A success code calls addFollow on the room listener when
 * one was supplied, and any other code toasts the server message. onFinished closes the loading
 * dialog.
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
 * 功能描述：关注回调
 *
 */
class FollowCallback(private val listener: RoomCallback?) : RequestCallback2 {
    /**
     * This is a pass-through to the inherited failure handling; no toast or listener call is added
     * here.
     */
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = FollowResultType().type
        val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.addFollow()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Subclassing TypeToken captures BaseEntity<String> so Gson can build the generic entity.
     */
    class FollowResultType : TypeToken<BaseEntity<String>>()
}
