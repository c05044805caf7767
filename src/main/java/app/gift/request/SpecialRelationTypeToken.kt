/*
 * Gives Gson the runtime type BaseEntity<SpecialRelationEntity>, used by SpecialRelationCallback.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.SpecialRelationEntity
import com.google.gson.reflect.TypeToken

class SpecialRelationTypeToken : TypeToken<BaseEntity<SpecialRelationEntity>>() {
}
