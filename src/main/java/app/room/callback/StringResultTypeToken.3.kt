package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * 字符串结果类型
 *
 * @constructor Create empty String result type token
 */
class StringResultTypeToken : TypeToken<BaseEntity<String>>()
