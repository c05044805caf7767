/*
 * Parses a BaseEntity<Int> reply to the focus-room request and tells RoomCallback.isFocusRoom
 * whether data equals 1. A non-success code shows the server message instead, and onFinished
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
 * 关注直播间回调
 */
internal class FocusRoomCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = FocusRoomTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // Any value other than 1, including null, is passed on as false.
            callback.isFocusRoom(entity.data == 1)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
