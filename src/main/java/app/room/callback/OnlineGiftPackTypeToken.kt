/*
 * Captures BaseEntity<UserGuideEntity> for Gson; being internal, it is visible only inside this
 * module.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserGuideEntity
import com.google.gson.reflect.TypeToken

internal class OnlineGiftPackTypeToken :
    TypeToken<BaseEntity<UserGuideEntity>>()
