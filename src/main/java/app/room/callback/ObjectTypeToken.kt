/*
 * Captures BaseEntity<Any?> as a runtime type, so Gson can parse responses whose data is left
 * untyped.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<BaseEntity<Any?>>()
