/*
 * Captures BaseEntity<Boolean> as a runtime type so Gson can parse Boolean replies.
 */
package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

internal class BooleanResultTypeToken : TypeToken<BaseEntity<Boolean>>()
