/*
 * Captures BaseEntity<Any> for Gson; the payload is left untyped.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class RoomOperationTypeToken : TypeToken<BaseEntity<Any>>()
