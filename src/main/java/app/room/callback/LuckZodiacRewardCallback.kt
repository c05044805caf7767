/*
 * Parses a single zodiac reward reply into a LuckZodiacRewordEntity and passes it to the
 * constructor lambda. This happens only when the code is success and the data is non-null. Other
 * replies are dropped without any toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.google.gson.reflect.TypeToken

internal class LuckZodiacRewardCallback(private val callback: (LuckZodiacRewordEntity) -> Unit) : RequestCallback2 {
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() { }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<LuckZodiacRewordEntity?>>(result, object :
                TypeToken<BaseEntity<LuckZodiacRewordEntity?>?>() {
            }.type)
        val code = bm.code
        // On a non-success code, the message in bm.msg is ignored.
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            bm.data?.let { callback.invoke(it) }
        }
    }
}
