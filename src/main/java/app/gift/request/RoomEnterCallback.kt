/*
 * Checks only the code of a BaseEntity<Any> reply. Success calls onTimeout on the optional
 * RoomListener, and any other code toasts the reply's msg.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class RoomEnterCallback(private val callback: RoomListener?) :
    RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        // If the listener is null, a success reply does nothing at all.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) callback?.onTimeout()
        else ToastUtils.show(data.msg)
    }
}
