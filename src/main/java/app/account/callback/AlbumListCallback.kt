/*
 * Reacts to an album list reply for the user center by parsing it into a BaseEntity of AlbumEntity
 * items and choosing a view callback from its code. Failure and logout paths keep
 * RequestCallback2's defaults. onFinished does nothing, so the loading state is cleared only
 * through the view's hideLoading.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import app.callback3.RequestCallback2

/**
 * 相册列表
 */
class AlbumListCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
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
        val type = AlbumListTypeToken().type
        val baseEntity: BaseEntity<ArrayList<AlbumEntity>> = GsonProvider.getGson().fromJson(result, type)
        // A success code calls onRetry; every other code calls hideLoading.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            userCenterView?.onRetry()
        } else {
            userCenterView?.hideLoading()
        }
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        // Loading is hidden before the default failure handling runs, because onFinished below
        // clears nothing.
        userCenterView?.hideLoading()
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {

    }

}
