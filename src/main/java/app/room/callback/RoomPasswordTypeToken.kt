/*
 * Captures BaseEntity<RoomPasswordEntity> as a reusable Gson type for room password replies.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomPasswordEntity
import com.google.gson.reflect.TypeToken

class RoomPasswordTypeToken : TypeToken<BaseEntity<RoomPasswordEntity>>()
