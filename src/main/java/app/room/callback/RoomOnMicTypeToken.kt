/*
 * Captures BaseEntity<List<RoomRankUserEntity>> for Gson so the on-mic entries come back typed.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomRankUserEntity
import com.google.gson.reflect.TypeToken

class RoomOnMicTypeToken : TypeToken<BaseEntity<List<RoomRankUserEntity>>>()
