/*
 * Decodes the online-award list and hands it to a caller-supplied lambda instead of a
 * RoomCallback. requestSuccess parses the body through OnlineAwardsTypeToken and invokes the
 * lambda on a success code. The other hooks delegate to RequestCallback2, and no loading dialog is
 * touched.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.online.OnlineAwardEntity

class OnlineAwardsCallback(private val callback: (MutableList<OnlineAwardEntity>) -> Unit) :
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
     * Left empty, so any loading dialog opened for this request stays up unless the caller closes
     * it.
     */
    override fun onFinished() {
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
        val data = GsonProvider.getGson().fromJson<BaseEntity<MutableList<OnlineAwardEntity>>>(
            result,
            OnlineAwardsTypeToken().type
        )
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The elvis return means a success code with a null list exits silently, with neither
            // a lambda call nor a toast.
            callback.invoke(data.data ?: return)
        } else ToastUtils.show(data.msg)
    }
}
