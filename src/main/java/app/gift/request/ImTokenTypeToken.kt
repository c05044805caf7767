/*
 * Gives Gson the runtime type BaseEntity<IMTokenEntity>, used by ImTokenCallback.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity
import com.google.gson.reflect.TypeToken

class ImTokenTypeToken : TypeToken<BaseEntity<IMTokenEntity>>() {
}
