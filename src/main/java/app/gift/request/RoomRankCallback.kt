/*
 * Parses a response holding a list of RoomRankEntity; on a success code with data present it
 * passes the envelope's timestamp as a Long, plus the list, to setRoomRankData.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomRankEntity

class RoomRankCallback(private val listener: RoomListener) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = RoomRankTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<List<RoomRankEntity>>>(result,type)
        // Other codes or null data call nothing on the listener.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            listener.setRoomRankData(entity.timestamp.toLong(),entity.data!!)
        }
    }
}
