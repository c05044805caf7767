package app.room.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class UserRoomOperationCallback(private val callback: RoomCallback?, private val operationType: Int) :
    RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // BaseEntity<Any> works because the data is never read; only the code matters.
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        if (entity.code == 200) {
            // operationType is passed back unchanged, letting the receiver tell which operation
            // succeeded.
            callback?.userRoomOperation(operationType)

        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
