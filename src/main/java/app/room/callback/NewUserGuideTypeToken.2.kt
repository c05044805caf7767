package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewUserGuideEntity
import com.google.gson.reflect.TypeToken

/**
 * Captures BaseEntity<NewUserGuideEntity> as a runtime type for Gson deserialization.
 */
internal class NewUserGuideTypeToken : TypeToken<BaseEntity<NewUserGuideEntity>>()
