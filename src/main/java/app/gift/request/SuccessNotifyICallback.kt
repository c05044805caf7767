/*
 * Reports the result of a state-changing request to a RoomListener as a single onClear signal. The
 * body is parsed as a BaseEntity with an untyped payload, so only code and msg are read. All other
 * overrides delegate to the RequestCallback2 interface defaults, and the class keeps no state
 * beyond the listener.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import java.lang.reflect.Type

/**
 * On code 200 this calls onClear on the listener. Any other code shows the server msg as a
 * toast. A null listener skips only the success call; the toast still appears.
 */
class SuccessNotifyICallback(private val listener: RoomListener?) : RequestCallback2 {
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
        // Because the payload type is Any, Gson leaves data in its generic JSON form; it is never
        // used here.
        val type: Type = SuccessNotifyIEntityType().type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onClear()
        } else {
            // A failed response sends neither onClear nor onError.
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun onFinished() {
        super.onFinished()
    }
}
