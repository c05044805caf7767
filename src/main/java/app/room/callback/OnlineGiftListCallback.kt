/*
 * Parses an online gift reply into a mutable list of OnlineGiftEntity and hands it to the lambda
 * on the success code. Non-success codes and null data produce nothing.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.online.OnlineGiftEntity
import com.google.gson.reflect.TypeToken

internal class OnlineGiftListCallback(private val callback: (MutableList<OnlineGiftEntity>) -> Unit) : RequestCallback2 {
    override fun onFinished() { }

    /**
     * Like the single-gift callback, this override skips super.requestFail, so failures are fully
     * ignored.
     */
    override fun requestFail(code: Int, errMessage: String) {
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<MutableList<OnlineGiftEntity>?>>(result, object :
            TypeToken<BaseEntity<MutableList<OnlineGiftEntity>?>?>() {
            }.type)
        val code = bm.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            bm.data?.let { callback.invoke(it) }
        }
    }
}
