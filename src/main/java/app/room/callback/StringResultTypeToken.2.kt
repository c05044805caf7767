package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity

/**
 * Keeps BaseEntity<String> available to Gson at runtime despite generic erasure.
 */
internal class StringResultTypeToken : TypeToken<BaseEntity<String>>()
