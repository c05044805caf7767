package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic list type that erasure drops at runtime.
 */
class GiftPanelResultType : TypeToken<BaseEntity<ArrayList<GiftPanelEntity>>>()
