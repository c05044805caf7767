/*
 * Handles the reply to switching to the Sud game. The payload is typed as NewUserGuideEntity, but
 * only the response code decides the outcome: success calls the optional onSwitchSudGame, and
 * failure toasts msg.
 */
package app.room.callback

import app.callback3.RequestCallback2
import com.google.gson.Gson
import app.constants.HttpCode
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class SwitchSudGameCallback(private val callback: RoomCallback?) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<NewUserGuideEntity>>() {}.type
        // A new Gson instance parses this reply instead of the shared provider.
        val entity = Gson().fromJson<BaseEntity<NewUserGuideEntity>>(result, type)
        // The parsed data is not passed on, so a success reply with null data still triggers the
        // switch.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.onSwitchSudGame()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
