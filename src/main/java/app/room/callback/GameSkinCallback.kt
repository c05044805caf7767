/*
 * Turns the server's game-skin response into a call on the room callback. The request layer hands
 * requestSuccess the raw body, which is parsed through GameSkinTypeToken into a BaseEntity
 * carrying a string. onFinished closes the shared loading dialog, and every other hook just
 * forwards to RequestCallback2.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * 游戏皮肤
 */
class GameSkinCallback(private val roomCallback: RoomCallback?) :
    RequestCallback2 {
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
     * Closes whatever dialog LoadingDialogHelper is holding; this class never opens one itself.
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
        val data = GsonProvider.getGson().fromJson<BaseEntity<String>>(
            result,
            GameSkinTypeToken().type
        )
        // No null check is made on data.data here, so a success code passes the payload as it is;
        // any other code toasts the server's msg.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // roomCallback is nullable, so with no room attached the skin value is dropped.
            roomCallback?.getGameSkin(data.data)
        } else {
            ToastUtils.show(data.msg)
        }
    }

}
