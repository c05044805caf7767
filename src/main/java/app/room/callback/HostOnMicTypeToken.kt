/*
 * Captures BaseEntity<String> as a full generic type so Gson can parse into it.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class HostOnMicTypeToken : TypeToken<BaseEntity<String>>()
