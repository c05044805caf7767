package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

/**
 * 关注直播间 TypeToken
 */
internal class FocusRoomTypeToken : TypeToken<BaseEntity<Int>>()
