package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

/**
 * 成功请求 TypeToken
 */
internal class SuccessTypeToken : TypeToken<BaseEntity<String?>?>()
