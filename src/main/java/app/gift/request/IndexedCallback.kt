/*
 * Parses a response with an ignored payload; on a success code it passes the seat given at
 * construction to the optional listener's onSeatChanged, otherwise it toasts the server message.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity

class IndexedCallback(private val listener: RoomListener?, private val seat: Int) : RequestCallback2 {

    /**
     * The empty body means request failures reach neither the listener nor a toast.
     */
    override fun requestFail(code: Int, errMessage: String) {
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = IndexedEmptyTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onSeatChanged(seat)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
