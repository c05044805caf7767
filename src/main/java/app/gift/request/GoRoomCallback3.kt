/*
 * Handles the response to entering a room. On success with data, the envelope's timestamp is
 * copied into the payload, which is then passed to RoomApi.fetchGoRoomInfo for the next step.
 * Failures are split by code into closing the room, prompting for a password, or just closing the
 * loading dialog, and every failure ends with a toast of the server message. Connection failures
 * also toast their error message.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.event.RoomDialogEvent
import com.melnovel.common.event.RoomOutEvent
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus

class GoRoomCallback3(
    internal var roomId: Int, internal var listener: RoomApi.RoomListener
) : RequestCallback2 {
    internal class GoRoomType : TypeToken<BaseEntity<GoRoomEntity>>()

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
        ToastUtils.show(errMessage)
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<GoRoomEntity>>(result, GoRoomType().type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            // The timestamp sits on the envelope, so it is copied onto the payload before the
            // payload leaves this callback.
            entity.data!!.timestamp = entity.timestamp
            RoomApi.fetchGoRoomInfo(roomId, entity.data!!, listener)
        } else {
            // A success code with null data also lands here and only gets the toast.
            if (entity.code == HttpCode.HTTP_CODE_ROOM_CLOSE.code || entity.code == HttpCode.HTTP_CODE_ROOM_DATA_ERROR.code) {
                // 关闭房间弹框
                EventBus.getDefault().post(RoomOutEvent())
                EventBus.getDefault().post(RoomDialogEvent(false, ""))
                LoadingDialogHelper.dismiss()
            } else if (entity.code == HttpCode.HTTP_CODE_PASSWORD.code) {
                LoadingDialogHelper.dismiss()
                listener.onPassRoom()
            } else if (entity.code == HttpCode.HTTP_CODE_PASSWORD_ERROR.code) {
                LoadingDialogHelper.dismiss()
            }
            ToastUtils.show(entity.msg)
        }
    }
}
