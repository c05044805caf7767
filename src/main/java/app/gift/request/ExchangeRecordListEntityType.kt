/*
 * Gives Gson the runtime generic type for a BaseEntity holding List<ExchangeRecordEntity>.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ExchangeRecordEntity

class ExchangeRecordListEntityType : com.google.gson.reflect.TypeToken< BaseEntity<List<ExchangeRecordEntity>> >()
