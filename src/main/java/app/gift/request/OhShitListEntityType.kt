/*
 * Gives Gson the runtime generic type for BaseEntity<List<OhShitEntity>>.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OhShitEntity

class OhShitListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<List<OhShitEntity>> >()
