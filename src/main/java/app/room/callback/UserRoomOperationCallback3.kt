/*
 * Handles the reply to a user's room operation and reports the given operation type back.
 * requestSuccess decodes the body via UserRoomOperationTypeToken and looks only at code and msg.
 * On success it calls userRoomOperation with operationType; otherwise it toasts msg. onFinished
 * dismisses the shared loading dialog, and the remaining hooks defer to RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * 房间内 操作 回调
 */
class UserRoomOperationCallback3(
    private val roomCallback: RoomCallback?,
    private val operationType: Int,
) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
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

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The payload is parsed as Any and ignored; the response code alone selects the branch.
        val data = GsonProvider.getGson().fromJson<BaseEntity<Any>>(
            result,
            UserRoomOperationTypeToken().type
        )
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The operationType fixed at construction is returned, letting the room tell which
            // action finished; a null roomCallback skips this.
            roomCallback?.userRoomOperation(operationType)
        } else {
            ToastUtils.show(data.msg)
        }
    }
}
