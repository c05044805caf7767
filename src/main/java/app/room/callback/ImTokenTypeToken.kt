/*
 * Captures the nullable BaseEntity<IMTokenEntity?> type for Gson; Kotlin nullability marks do not
 * appear in the Java Type.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity
import com.google.gson.reflect.TypeToken

class ImTokenTypeToken : TypeToken<BaseEntity<IMTokenEntity?>?>()
