/*
 * Checks only the result code of a response shaped as a BaseEntity holding an AlbumEntity list.
 * The success code calls onPrepared on the optional listener, and any other code toasts the server
 * msg. The parsed list itself is never read, and no onError is sent on failure.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BaseEntity
import java.lang.reflect.Type
import java.util.ArrayList

class SuccessNotifyAlbumCallback(private val listener: RoomListener?) : RequestCallback2 {
    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(message: String, reason: String) {
        super.connectFail(message, reason)
    }

    override fun connectFail(code: Int, message: String, reason: String) {
        super.connectFail(code, message, reason)
    }

    override fun connectFailRealReason(message: String, realReason: String?) {
        super.connectFailRealReason(message, realReason)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type: Type = AlbumListEntityType().type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<AlbumEntity>>>(result, type)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // A null listener makes a successful response a no-op, and nothing is shown.
            listener?.onPrepared()
        } else {
            // No listener callback comes with this toast, unlike in the record list callbacks.
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun onFinished() {
        // Skips the default finish handling
    }

}
