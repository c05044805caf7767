/*
 * Decodes an album-list reply wrapped in BaseEntity and branches on its code. A success code calls
 * showLoading on the view if one was given, and any other code toasts the server's msg. Malformed
 * JSON throws from fromJson before the code is checked. The failure and logout hooks defer to
 * RequestCallback2's defaults.
 */
package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 *  @功能描述：相册变化回调
 */
class AlbumListCallback2(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        /**
         * This anonymous-subclass token lets Gson see the full BaseEntity<ArrayList<AlbumEntity>>
         * type rather than an erased one.
         */
        class AlbumListType : TypeToken<BaseEntity<ArrayList<AlbumEntity>>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = AlbumListType().type
        val resultBean: BaseEntity<ArrayList<AlbumEntity>> = GsonProvider.getGson().fromJson(result, type)
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            view?.showLoading()
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

    /**
     * Left empty, so this callback dismisses no loading dialog.
     */
    override fun onFinished() {
    }

    override fun logOut(errMessage: String?) {
        super.logOut(errMessage)
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, errMessage: String?) {
        super.connectFailRealReason(errCode, errMessage)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }
}
