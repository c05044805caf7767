package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.google.gson.reflect.TypeToken

/**
 * 完美匹配回调 TypeToken
 */
internal class PerfectMatchTypeToken : TypeToken<BaseEntity<PerfectMatchEntity?>?>()
