/*
 * Parses a room-info response for a required listener: onRoomInfo receives the data on a success
 * code with data present, and onError runs for any other code, for null data and for a failed
 * request.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GetRoomInfoEntity

class RoomInfoCallback(private val listener: RoomListener) : RequestCallback2 {

    override fun requestFail(code: Int, errMessage: String) {
        listener.onError()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = RoomInfoTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<GetRoomInfoEntity>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            listener.onRoomInfo(entity.data!!)
        } else {
            listener.onError()
        }
    }
}
