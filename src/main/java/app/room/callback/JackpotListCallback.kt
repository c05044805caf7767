/*
 * Parses a jackpot list reply into a BaseEntity holding a mutable list of RalneDexJackpotEntity.
 * The list goes to the constructor lambda, while failures stay silent: no toast is shown, and
 * onFinished does nothing.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RalneDexJackpotEntity
import com.google.gson.reflect.TypeToken

internal class JackpotListCallback(private val callback: (MutableList<RalneDexJackpotEntity>) -> Unit) : RequestCallback2 {
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() { }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<MutableList<RalneDexJackpotEntity>?>>(result, object :
                TypeToken<BaseEntity<MutableList<RalneDexJackpotEntity>?>?>() {
            }.type)
        val code = bm.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // An empty list still reaches the lambda. The lambda is skipped only when the code is
            // not success or data is null.
            bm.data?.let { callback.invoke(it) }
        }
    }
}
