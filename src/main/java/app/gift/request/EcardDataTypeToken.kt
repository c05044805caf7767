/*
 * Gives Gson the runtime type BaseEntity<List<EcardDataEntity>>, keeping the list's element type.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.EcardDataEntity
import com.google.gson.reflect.TypeToken

class EcardDataTypeToken : TypeToken<BaseEntity<List<EcardDataEntity>>>() {
}
