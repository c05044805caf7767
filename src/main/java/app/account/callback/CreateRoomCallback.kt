/*
 * Parses a room list reply into CreateRoomEntity items and hands them to a FriendListCallback
 * through onCreateRooms. Unlike the user-center callbacks, it does not inspect the reply code. The
 * single-argument connection failure also toasts the error text. onFinished dismisses the shared
 * loading dialog.
 */
package app.account.callback

import app.json.GsonProvider
import app.room.callback.FriendListCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

/**
 * 房间列表
 */
class CreateRoomCallback(private val callback: FriendListCallback) : RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(res: Int, errCode: String, errMessage: String) {
        super.connectFail(res, errCode, errMessage)
    }

    override fun requestSuccess(res: Int, mcRequestResult: String) {
        super.requestSuccess(res, mcRequestResult)
    }

    override fun connectFailRealReason(errCode: String, realErrMessage: String?) {
        super.connectFailRealReason(errCode, realErrMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = CreateRoomListTypeToken().type
        val baseEntity: BaseEntity<List<CreateRoomEntity>> = GsonProvider.getGson().fromJson(result, type)
        // A null data field returns early and the receiver is not told, so onCreateRooms only sees
        // a non-null list, which may still be empty.
        val list = baseEntity.data ?: return
        callback.onCreateRooms(list)
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

}
