/*
 * Parses a response whose payload is ignored and checks only its code: success calls the
 * listener's onKick, which is skipped when the listener is null, and any other code toasts the
 * server message.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class SimpleCallback(internal var listener: RoomApi.RoomListener?) : RequestCallback2 {
    class SimpleType : TypeToken<BaseEntity<Any>>()

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<Any>>(result, SimpleType().type)
        when (entity.code) {
            HttpCode.HTTP_CODE_SUCCESS.code ->
                listener?.onKick()
            else ->
                ToastUtils.show(entity.msg)
        }
    }
}
