/*
 * Gives Gson the runtime generic type for a BaseEntity holding List<WheelRecordEntity>.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WheelRecordEntity

class WheelRecordListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<List<WheelRecordEntity>> >()
