package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Code 200 calls onCloseRoom, as ExitCallback does; otherwise the server message is toasted. A null
 * listener skips only the success callback.
 */
class ClearRoomCallback internal constructor(private val listener: RoomApi.RoomListener?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = ClearRoomResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, typeToken)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onCloseRoom()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class ClearRoomResultType : TypeToken<BaseEntity<Any>>()
}
