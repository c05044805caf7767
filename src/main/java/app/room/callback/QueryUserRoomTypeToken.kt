/*
 * Captures BaseEntity<GoRoomEntity> as a generic Type so Gson builds the room entity.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GoRoomEntity
import com.google.gson.reflect.TypeToken

class QueryUserRoomTypeToken : TypeToken<BaseEntity<GoRoomEntity>>()
