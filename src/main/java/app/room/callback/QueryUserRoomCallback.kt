/*
 * Fetches a user's room details and delivers them to the room callback. requestSuccess decodes the
 * body through QueryUserRoomTypeToken into a BaseEntity of GoRoomEntity. It calls queryUserRoom
 * only when the code signals success and the entity is present; otherwise it toasts the server's
 * msg. onFinished dismisses the shared loading dialog, and the other hooks pass through to
 * RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * 查询房间信息
 */
class QueryUserRoomCallback(private val roomCallback: RoomCallback) :
    RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    /**
     * Closes the dialog held by LoadingDialogHelper.
     */
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val data = GsonProvider.getGson().fromJson<BaseEntity<GoRoomEntity>>(
            result,
            QueryUserRoomTypeToken().type
        )
        // For example, a success code with a null data field is treated like a failure and shows
        // msg.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) {
            // roomCallback is non-null here, so the call always happens once the check passes.
            roomCallback.queryUserRoom(data.data!!)
        } else {
            ToastUtils.show(data.msg)
        }
    }
}
