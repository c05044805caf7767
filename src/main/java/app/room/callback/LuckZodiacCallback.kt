/*
 * Turns a reply into a LuckZodiacRewordEntity and passes it to a Kotlin lambda. Unlike most
 * handlers here it never shows a toast. An error code or a null payload just leaves the lambda
 * uncalled, so the caller gets no signal in either case.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.google.gson.reflect.TypeToken

class LuckZodiacCallback(private val callback: (LuckZodiacRewordEntity) -> Unit) : RequestCallback2 {

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<LuckZodiacRewordEntity>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<LuckZodiacRewordEntity>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            // The lambda takes a non-null entity, so a success reply with no payload is skipped
            // here instead of being passed on.
            if (data.data != null){
                callback.invoke(data.data!!)
            }
        }
    }

}
