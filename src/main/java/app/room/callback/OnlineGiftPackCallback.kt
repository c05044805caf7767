/*
 * Reads the online gift pack response and opens it through the room callback. requestSuccess
 * parses the body via OnlineGiftPackTypeToken into a BaseEntity of UserGuideEntity. It calls
 * openOnlineGiftPack only for a success code with a non-null payload. onFinished dismisses the
 * shared loading dialog, and the remaining hooks defer to RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserGuideEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

class OnlineGiftPackCallback(private val roomCallback: RoomCallback?) : RequestCallback2 {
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
        val data = GsonProvider.getGson().fromJson<BaseEntity<UserGuideEntity>>(
            result,
            OnlineGiftPackTypeToken().type
        )
        // A success code without data still shows the toast, using whatever msg the server sent.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) {
            // The !! cannot fail here because the line above checked data.data; a null
            // roomCallback skips the call entirely.
            roomCallback?.openOnlineGiftPack(data.data!!)
        } else ToastUtils.show(data.msg)
    }

}
