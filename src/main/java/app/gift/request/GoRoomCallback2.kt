/*
 * Parses a room-info response and, only on a success code with data present, routes it to the
 * listener: onGo with the GoRoomEntity given at construction, or onRoomInfo when that entity is
 * null.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.GoRoomEntity

class GoRoomCallback2(private val goRoomEntity: GoRoomEntity?, private val listener: RoomListener) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = GoRoomInfoTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<GetRoomInfoEntity>>(result,type)
        // Any other code, or missing data, calls no listener method.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            if (goRoomEntity != null) {
                listener.onGo(goRoomEntity,entity.data!!)
            } else {
                listener.onRoomInfo(entity.data!!)
            }
        }
    }
}
