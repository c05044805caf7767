/*
 * Handles the reply to an agree-on-mic request. A success code notifies the optional RoomCallback
 * with no payload, and any other code shows the server message as a toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

class AgreeUserOnMicCallback(private val listener: RoomCallback?) : RequestCallback2 {

    /**
     * Dismisses the global loading dialog when the request finishes, whatever the response body
     * contained.
     */
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if(baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code){
            listener?.onAgreeUserOnMic()
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
