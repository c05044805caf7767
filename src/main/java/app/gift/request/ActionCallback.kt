/*
 * Parses a response whose payload is ignored; on a success code it calls the optional
 * RoomListener's onShow, and on any other code it shows the server message as a toast.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity

class ActionCallback(private val listener: RoomListener?) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = EmptyEntityTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // With a null listener, a success produces no visible effect.
            listener?.onShow()
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
