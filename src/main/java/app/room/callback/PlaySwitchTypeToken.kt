package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewUserGuideEntity

/**
 * 切换玩法 TypeToken
 */
internal class PlaySwitchTypeToken : TypeToken<BaseEntity<NewUserGuideEntity?>?>()
