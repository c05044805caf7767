/*
 * Handles the reply to a room-entry request by decoding a BaseEntity that carries GoRoomEntity.
 * Both onFinished and connectFail dismiss the loading dialog, so the dialog closes after a
 * finished request and after a connection failure. Unlike the other callbacks, the listener here
 * is non-null.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.event.RoomDialogEvent
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class GoRoomCallback internal constructor(private val listener: RoomApi.RoomListener) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = GoRoomResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<GoRoomEntity>>(result, typeToken)
        val code = entity.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener.onLoadSuccess()
        } else if (code == HttpCode.HTTP_CODE_ROOM_DATA_ERROR.code) {
            ToastUtils.show(entity.msg)
            EventBus.getDefault().post(RoomDialogEvent(false, ""))
            listener.onLoadSuccess()
        } else {
            ToastUtils.show(entity.msg)
            // For every other code, the listener receives the same msg that the toast just showed.
            listener.onMessage(entity.msg)
        }
    }

    class GoRoomResultType : TypeToken<BaseEntity<GoRoomEntity>>()
}
