/*
 * Parses an online gift reply into one OnlineGiftEntity and passes it to the lambda only on the
 * success code with data present. Every other outcome is silent.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.online.OnlineGiftEntity
import com.google.gson.reflect.TypeToken

internal class OnlineGiftCallback(private val callback: (OnlineGiftEntity) -> Unit) : RequestCallback2 {
    override fun onFinished() {
    }

    /**
     * super.requestFail is not called here, so no default failure handling from RequestCallback2
     * runs.
     */
    override fun requestFail(code: Int, errMessage: String) {
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<OnlineGiftEntity?>>(result, object :
                TypeToken<BaseEntity<OnlineGiftEntity?>?>() {
            }.type)
        val code = bm.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            bm.data?.let { callback.invoke(it) }
        }
    }
}
