package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Maps a code-200 reply to onSkip; any other code shows the server message. A null listener
 * only suppresses the success callback.
 */
class ActionResultCallback internal constructor(private val listener: RoomApi.RoomListener?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = ObjectResultTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, typeToken)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onSkip()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class ObjectResultTypeToken : TypeToken<BaseEntity<Any>>()
}
