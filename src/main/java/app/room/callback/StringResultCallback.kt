/*
 * Parses a JSON reply as a BaseEntity with string data. The success code with non-null data
 * invokes the lambda with that string. Any other reply, including success with null data, toasts
 * the reply's message. onFinished does nothing here.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class StringResultCallback(private val callback: (String) -> Unit) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = StringResultTypeToken().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {

            callback.invoke(entity.data!!)

        } else {

            ToastUtils.show(entity.msg)
        }
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() {
    }
}
