/*
 * Reports progress for a step whose position is fixed when the callback is built. A success reply
 * calls onProgress with the two stored values; any other code toasts msg.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class RoomIndexCallback internal constructor(private val listener: RoomApi.RoomListener?,
                                             private val current: Int,
                                             private val total: Int) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = RoomIndexResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, typeToken)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The stored values pass through unchanged and the reply supplies neither of them. For
            // example, a callback built with current 3 and total 10 yields onProgress(3, 10).
            listener?.onProgress(current, total)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class RoomIndexResultType : TypeToken<BaseEntity<Any>>()
}
