/*
 * Parses the horn on/off reply as a BaseEntity<Int>. On a success code it tells the room listener
 * the resulting switch state; any other code toasts the server message.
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
 * 功能描述：喇叭开关回调
 *
 */
class HornSwitchCallback(private val listener: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = HornSwitchResultType().type
        val entity: BaseEntity<Int> = GsonProvider.getGson().fromJson(result, type)
        when {
            entity.code == HttpCode.HTTP_CODE_SUCCESS.code -> {
                // The integer flag maps to a boolean. A data value of 1 gives true, while 0, any
                // other number or a missing data field gives false.
                listener.hornSwitch(entity.data == 1)
            }
            else -> {
                ToastUtils.show(entity.msg)
            }
        }
    }

    /**
     * Keeps BaseEntity<Int> intact at runtime so Gson maps data to an integer.
     */
    class HornSwitchResultType : TypeToken<BaseEntity<Int>>()
}
