/*
 * Delivers the integer data of a successful reply to the lambda.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

internal class IntResultCallback(private val callback: (Int) -> Unit) : RequestCallback2 {
    override fun onFinished() {}

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = IntResultTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, type)
        // A non-success code or null data is dropped silently: there is no toast and no call, so
        // the caller gets no signal in that case.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            val data = entity.data
            if (data != null) {
                this.callback.invoke(data)
            }
        }
    }
}
