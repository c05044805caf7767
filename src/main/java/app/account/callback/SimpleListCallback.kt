/*
 * Parses an album list reply with the AlbumListToken type. It passes the list to
 * UserCenterView.showAlbumList when the code is the success code and data is non-null; otherwise
 * it toasts the server msg. Other callback paths defer to RequestCallback2's defaults, and
 * onFinished is empty, so loading state is not touched here.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import app.callback3.RequestCallback2

class SimpleListCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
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
        val type = AlbumListToken().type
        val baseEntity: BaseEntity<ArrayList<AlbumEntity>> = GsonProvider.getGson().fromJson(result, type)
        // An empty but non-null list still counts as present and is shown; only a null list or a
        // non-success code reaches the toast.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            userCenterView?.showAlbumList(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {

    }

}
