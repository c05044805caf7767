/*
 * Gives Gson the runtime generic type for a BaseEntity holding List<DecomposeRecordEntity>.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.DecomposeRecordEntity

class DecomposeRecordListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<List<DecomposeRecordEntity>> >()
