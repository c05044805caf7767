/*
 * Generic type BaseEntity<NewUserGuideEntity> that NewUserGuideCallback gives to Gson for parsing.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewUserGuideEntity
import com.google.gson.reflect.TypeToken

class NewUserGuideTypeToken : TypeToken<BaseEntity<NewUserGuideEntity>>()
