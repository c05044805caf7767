/*
 * Captures BaseEntity<Int> as a runtime type so Gson can parse integer replies.
 */
package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

internal class IntResultTypeToken : TypeToken<BaseEntity<Int>>()
