/*
 * Handles a reply whose String payload is ignored. A success code calls onUnderOnMic on the
 * optional RoomCallback, and any other code shows the server message as a toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class UnderMicCallback2(private val callback: RoomCallback?) : RequestCallback2 {

    override fun onFinished() {
        // Closes the dialog shown through LoadingDialogHelper when the request finishes.
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<String>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            callback?.onUnderOnMic()
        }else{
            ToastUtils.show(data.msg)
        }
    }
}
