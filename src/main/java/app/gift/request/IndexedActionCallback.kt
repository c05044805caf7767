/*
 * Parses a response with an ignored payload; on success it reports the count fixed at construction
 * to the optional listener's onCount, otherwise it toasts the server message.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity

class IndexedActionCallback(private val listener: RoomListener?, private val count: Int) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = EmptyIndexedTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The count is echoed back unchanged, not read from the response.
            listener?.onCount(count)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
