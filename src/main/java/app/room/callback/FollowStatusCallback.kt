/*
 * Reads a BaseEntity<Boolean> reply and, on success, forwards the follow state to
 * RoomCallback.checkFollow. A non-success code toasts the server message instead, and onFinished
 * dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 获取关注状态 回调
 */
internal class FollowStatusCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = FollowStatusTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Boolean>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // When data is null or the RoomCallback is null, nothing is forwarded and no toast is
            // shown.
            entity.data?.let { callback?.checkFollow(it) }
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
