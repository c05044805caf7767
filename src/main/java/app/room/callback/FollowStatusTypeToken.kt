package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

/**
 * 获取关注状态 TypeToken
 */
internal class FollowStatusTypeToken : TypeToken<BaseEntity<Boolean?>?>()
