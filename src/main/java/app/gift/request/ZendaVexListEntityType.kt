package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.ZendaVexRelation

/**
 * Subclass keeps List<ZendaVexRelation> inside BaseEntity visible to Gson at runtime.
 */
class ZendaVexListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<List<ZendaVexRelation>> >()
