/*
 * Parses the newest-broadcast list from the server and passes it to the room callback.
 * requestSuccess decodes the raw body through NewestPiazzaTypeToken into a BaseEntity holding a
 * list. It forwards the list only when both the code and the payload are valid. onFinished
 * dismisses the shared loading dialog, and the other hooks delegate to RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewestPiazzaEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * 最新播报回调
 */
class NewestPiazzaCallback(private val roomCallback: RoomCallback) : RequestCallback2 {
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
        val data = GsonProvider.getGson().fromJson<BaseEntity<List<NewestPiazzaEntity>>>(
            result,
            NewestPiazzaTypeToken().type
        )
        // Both checks must pass; for example, a success code with a missing list falls through to
        // the toast with msg.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) {
            // toMutableList builds a new list, so the room can add or remove entries without
            // touching the parsed payload.
            roomCallback.newestPiazza(data.data!!.toMutableList())
        } else {
            ToastUtils.show(data.msg)
        }
    }

}
