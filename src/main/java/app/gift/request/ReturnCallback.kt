/*
 * Decodes a reply with an untyped payload. The success code calls onReset on the listener; any
 * other code toasts msg.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ReturnCallback internal constructor(private val listener: RoomApi.RoomListener?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = ReturnResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, typeToken)
        // With a null listener, a success does nothing, but a failure toast is shown either way.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onReset()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class ReturnResultType : TypeToken<BaseEntity<Any>>()
}
