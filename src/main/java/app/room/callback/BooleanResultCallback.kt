/*
 * Turns a request outcome into a single Boolean for the lambda: true only when the reply code
 * equals the success code and data is exactly true.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

internal class BooleanResultCallback(private val callback: (Boolean) -> Unit) :
    RequestCallback2 {
    override fun onFinished() {}

    /**
     * A failed request also reports false, so the caller hears back on failure as well as on
     * success.
     */
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
        this.callback.invoke(false)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = BooleanResultTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Boolean>>(result, type)
        // A null data field counts as false, as does any non-success code.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data == true) {
            this.callback.invoke(true)
        } else {
            this.callback.invoke(false)
        }
    }
}
