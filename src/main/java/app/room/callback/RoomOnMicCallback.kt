/*
 * Loads the list of users on mic in a room and gives it to the room callback. requestSuccess
 * parses the body through RoomOnMicTypeToken into a BaseEntity of RoomRankUserEntity items. It
 * forwards them only when both the code and the list are valid. onFinished dismisses the shared
 * loading dialog, and the other hooks delegate to RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

class RoomOnMicCallback(private val roomCallback: RoomCallback) : RequestCallback2 {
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
        val resultEntity = GsonProvider.getGson().fromJson<BaseEntity<List<RoomRankUserEntity>>>(
            result,
            RoomOnMicTypeToken().type
        )
        // Both conditions are required; for example, a success code with no list shows msg
        // instead.
        if (resultEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && resultEntity.data != null) {
            // The list is copied with toMutableList, so later edits by the room leave the parsed
            // result untouched.
            roomCallback.getRoomOnMicList(resultEntity.data!!.toMutableList())
        } else ToastUtils.show(resultEntity.msg)
    }
}
