/*
 * Hands the string data of a successful reply to the lambda. It toasts the server message when the
 * code is not the success code or the data is null.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

internal class StringResultCallback2(private val callback: (String) -> Unit) :
    RequestCallback2 {
    override fun onFinished() {}

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = StringResultTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // An empty string still counts as data and is delivered.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            this.callback.invoke(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
