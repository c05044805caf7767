/*
 * Parses a zodiac reward list reply into a mutable list of LuckZodiacRewordEntity for the
 * constructor lambda. Other codes and null data are dropped with no toast. onFinished has nothing
 * to clean up.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.google.gson.reflect.TypeToken

internal class LuckZodiacRewardListCallback(private val callback: (MutableList<LuckZodiacRewordEntity>) -> Unit) : RequestCallback2 {
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() { }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<MutableList<LuckZodiacRewordEntity>?>>(result, object :
                TypeToken<BaseEntity<MutableList<LuckZodiacRewordEntity>?>?>() {
            }.type)
        val code = bm.code
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // An empty list is still delivered, so the receiver must handle zero entries.
            bm.data?.let { callback.invoke(it) }
        }
    }
}
