/*
 * Gives Gson the runtime type BaseEntity<List<RoomRankEntity>>, used by RoomRankCallback.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomRankEntity
import com.google.gson.reflect.TypeToken

class RoomRankTypeToken : TypeToken<BaseEntity<List<RoomRankEntity>>>() {
}
