/*
 * Parses a JSON reply into a BaseEntity holding an album list and reacts to its status code. A
 * success code tells the optional view through onDataCleared, and any other code shows the server
 * message as a toast. The remaining overrides forward to RequestCallback2's default handling, and
 * onFinished does nothing.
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

class AlbumCallback(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        /**
         * Subclassing TypeToken keeps the generic arguments at runtime, so Gson can build
         * BaseEntity<ArrayList<AlbumEntity>> despite type erasure.
         */
        class AlbumType : TypeToken<BaseEntity<ArrayList<AlbumEntity>>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = AlbumType().type
        val resultBean: BaseEntity<ArrayList<AlbumEntity>> = GsonProvider.getGson().fromJson(result, type)
        // With a null view the success branch has no effect, but the toast still fires for any
        // other code.
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            view?.onDataCleared()
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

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
