/*
 * Gives Gson the runtime type BaseEntity<Any>, used by IndexedActionCallback.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class EmptyIndexedTypeToken : TypeToken<BaseEntity<Any>>() {
}
