/*
 * Captures BaseEntity<Any> as a generic Type so Gson can read operation responses.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class UserRoomOperationTypeToken : TypeToken<BaseEntity<Any>>()
