package app.account.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import app.room.callback.FriendListCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 * Parses a list of CreateRoomEntity from a reply and hands it to FriendListCallback.onCreateRooms.
 * Connection failures that report a code and message are toasted, onFinished closes the loading
 * dialog, and the other hooks use the RequestCallback2 defaults.
 */
class CreateRoomListCallback(private val callback: FriendListCallback) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The TypeToken keeps List<CreateRoomEntity> as the data type, so Gson builds entity
        // objects instead of generic maps.
        val token = object : TypeToken<BaseEntity<List<CreateRoomEntity>>>() {}.type
        val baseEntity: BaseEntity<List<CreateRoomEntity>> =
            GsonProvider.getGson().fromJson(result, token)
        // The response code is not checked. Only a non-null data list reaches the callback: a
        // reply without data triggers nothing, while an empty list is still delivered.
        baseEntity.data?.let {
            callback.onCreateRooms(it)
        }
    }
}
