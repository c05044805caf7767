/*
 * Reports the result of a room operation whose Int code is fixed at construction. The payload is
 * ignored. On the success code, the same operation value is passed back through userRoomOperation,
 * so the receiver knows which operation succeeded.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class UserRoomOperationCallback2(private val callback: RoomCallback?,
                                 private val operation: Int) : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // Using BaseEntity<Any> lets any payload shape parse, since only code and msg are read.
        val objType = object : TypeToken<BaseEntity<Any>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            callback?.userRoomOperation(operation)
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
