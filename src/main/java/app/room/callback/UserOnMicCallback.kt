/*
 * Checks only the status code of a reply whose String payload is ignored. It calls onUserOnMic on
 * a non-null RoomCallback for the success code and shows data.msg otherwise. onFinished closes the
 * LoadingDialogHelper dialog.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class UserOnMicCallback(private val callback: RoomCallback) : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<String>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            callback.onUserOnMic()
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
