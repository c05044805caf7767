/*
 * Handles the reply to switching to the SooFun game. It parses a string-payload BaseEntity, calls
 * the optional onSwitchSooFunGame on success, toasts msg otherwise, and dismisses the loading
 * dialog at the end.
 */
package app.room.callback

import app.callback3.RequestCallback2
import com.google.gson.Gson
import app.constants.HttpCode
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class SwitchSooFunGameCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        // A fresh Gson instance is used here, so this parse does not go through GsonProvider's
        // configuration.
        val entity = Gson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.onSwitchSooFunGame()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
