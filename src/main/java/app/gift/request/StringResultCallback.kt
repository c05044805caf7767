/*
 * Decodes a reply whose payload is a String. It calls onLoading on success and toasts msg
 * otherwise.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class StringResultCallback internal constructor(private val listener: RoomApi.RoomListener?) : RequestCallback2 {
    /**
     * onFinished is overridden with an empty body. requestSuccess below also skips the parent call
     * that the other callbacks make first.
     */
    override fun onFinished() {}

    override fun requestSuccess(result: String) {
        val typeToken = StringResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, typeToken)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onLoading()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class StringResultType : TypeToken<BaseEntity<String>>()
}
