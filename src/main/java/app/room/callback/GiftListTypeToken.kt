package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.google.gson.reflect.TypeToken

/**
 * 礼物列表 TypeToken
 */
internal class GiftListTypeToken : TypeToken<BaseEntity<ArrayList<GiftInfoEntity?>?>?>()
