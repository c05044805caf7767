/*
 * Captures BaseEntity<MutableList<OnlineAwardEntity>> as a full generic Type so Gson builds typed
 * award entries.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.google.gson.reflect.TypeToken

class OnlineAwardsTypeToken : TypeToken<BaseEntity<MutableList<OnlineAwardEntity>>>()
