package app.room.callback

import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.BaseEntity

/**
 * 我的 AI 背包面板 TypeToken
 */
internal class AiPackTypeToken : TypeToken<BaseEntity<AIRepoPanelEntity?>?>()
